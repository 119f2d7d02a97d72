/*
 * Renders the Test activity's sourceView into a bitmap, stores it in MainActivity's static
 * capturedBitmap and opens PreviewActivity with the current overlay id.
 */
package com.example.cameraoverlay;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.samaysoftware.cameraphotofashion.R;

class TestPreviewClickListener implements View.OnClickListener
{
    final Test test;
    TestPreviewClickListener(Test test)
    {
        this.test = test;
    }
    @Override
    public void onClick(View v)
    {
        FrameLayout fl = test.findViewById(R.id.fl);
        // The bitmap goes through the same static field the camera callback fills, not through the
        // intent.
        MainActivity.capturedBitmap=test.renderBitmap(test.sourceView);
        Intent i2 = new Intent(test, PreviewActivity.class);
        i2.putExtra("f",test.overlayType==1?test.primaryOverlays[test.overlayIndex]:test.secondaryOverlays[test.overlayIndex]);

        // marks that the picture comes from the Test screen, not from the camera screen
        i2.putExtra("gallery",true);
        test.startActivity(i2);
    }}
