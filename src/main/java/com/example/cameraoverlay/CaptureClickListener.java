package com.example.cameraoverlay;

import android.view.View;

class CaptureClickListener implements View.OnClickListener
{
    final MainActivity activity;
    CaptureClickListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Only the JPEG callback is given; the shutter and raw callbacks are null. A second tap
        // during the capture would throw, so the button waits for onResume.
        v.setEnabled(false);
        activity.camera.takePicture(null,null,activity.pictureCallback);
    }
}
