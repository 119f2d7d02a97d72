/*
 * Receives the captured JPEG bytes, decodes them into the static MainActivity.capturedBitmap and
 * opens PreviewActivity.
 */
package com.example.cameraoverlay;

import android.content.Intent;
import android.graphics.BitmapFactory;

class PictureTakenCallback implements android.hardware.Camera.PictureCallback
{
    final MainActivity activity;

    PictureTakenCallback(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onPictureTaken(byte[] originalData, android.hardware.Camera cam)
    {
        MainActivity.capturedBitmap = BitmapFactory.decodeByteArray(originalData, 0, originalData.length);
        // BitmapFactory for get pure phone photo
        Intent i2 = new Intent(activity, PreviewActivity.class);
        // The overlay resource id is chosen the same way the overlay view is set: from the primary
        // array when overlayType is 1, otherwise from the secondary array.
        i2.putExtra("f",activity.overlayType==1?activity.primaryOverlays[activity.overlayIndex]:activity.secondaryOverlays[activity.overlayIndex]);
        activity.startActivity(i2);
    }}
