/*
 * Moves MainActivity's shared overlayIndex forward one step, wrapping at overlayCount, and shows
 * that overlay from primaryOverlays when overlayType is 1, otherwise from secondaryOverlays.
 */
package com.example.cameraoverlay;

import android.view.View;

class NextPhotoListener implements View.OnClickListener
{
    final MainActivity activity;
    NextPhotoListener(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View v)
    {
        activity.overlayIndex++;
        // With overlayCount 5, index 4 becomes 5 here and resets to 0.
        if(activity.overlayIndex==activity.overlayCount)
        {
            activity.overlayIndex=0;
        }
        if(activity.overlayType==1)
        {
            activity.overlayView.setImageResource(activity.primaryOverlays[activity.overlayIndex]);
        }
        else
        {
            activity.overlayView.setImageResource(activity.secondaryOverlays[activity.overlayIndex]);
        }
    }}
