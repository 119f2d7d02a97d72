/*
 * Does the same forward step as the camera screen, but on the Test activity's own overlayIndex,
 * overlayCount and overlay arrays.
 */
package com.example.cameraoverlay;

import android.view.View;

class TestNextClickListener implements View.OnClickListener
{
    final Test test;
    TestNextClickListener(Test test)
    {
        this.test = test;
    }
    @Override
    public void onClick(View v)
    {
        test.overlayIndex++;
        // Index 2 with overlayCount 3 becomes 3 and resets to 0.
        if(test.overlayIndex==test.overlayCount)
        {
            test.overlayIndex=0;
        }

        if(test.overlayType==1)
        {
            test.overlayView.setImageResource(test.primaryOverlays[test.overlayIndex]);
        }
        else
        {
            test.overlayView.setImageResource(test.secondaryOverlays[test.overlayIndex]);
        }

    }}
