/*
 * Moves MainActivity's shared overlayIndex back one step, wrapping below zero, and shows that
 * overlay from the array picked by overlayType.
 */
package com.example.cameraoverlay;

import android.view.View;

class PreviousPhotoListener implements View.OnClickListener
{
    final MainActivity activity;
    PreviousPhotoListener(MainActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void onClick(View v)
    {
        activity.overlayIndex--;
        // From index 0 the decrement gives -1, so with overlayCount 5 it wraps to 4.
        if(activity.overlayIndex<0)
        {
            activity.overlayIndex=activity.overlayCount-1;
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
