/*
 * Does the same backward step as the camera screen on the Test activity's own overlay state.
 */
package com.example.cameraoverlay;

import android.view.View;

class TestPreviousClickListener implements View.OnClickListener
{
    final Test test;
    TestPreviousClickListener(Test test)
    {
        this.test = test;
    }

    @Override
    public void onClick(View v)
    {
        test.overlayIndex--;
        if(test.overlayIndex<0)
        {
            // Index 0 becomes -1 and wraps to overlayCount - 1, the last overlay.
            test.overlayIndex=test.overlayCount-1;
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
