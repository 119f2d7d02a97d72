/*
 * Shows a still picture, either a camera shot or a gallery rendering, with the chosen overlay on
 * top. The picture comes from the static MainActivity.capturedBitmap, and the overlay id and the
 * "gallery" flag come from the starting intent.
 */
package com.example.cameraoverlay;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;

import com.samaysoftware.cameraphotofashion.R;

/**
 * Shows MainActivity.capturedBitmap under the overlay whose drawable id is the extra "f".
 */
public class PreviewActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        Bitmap picture = MainActivity.capturedBitmap;
        // setDisplayOrientation(90) turns only the preview, so a camera shot is turned here to
        // match it; a gallery picture is shown as it is. A null picture leaves the overlay alone.
        if(picture!=null && !getIntent().getBooleanExtra("gallery", false))
        {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            // A 40 by 30 shot comes out 30 by 40; the true flag filters the turned pixels.
            picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
        }
        ((ImageView) findViewById(R.id.picture)).setImageBitmap(picture);
        ((ImageView) findViewById(R.id.overlay)).setImageResource(getIntent().getIntExtra("f", 0));
    }
}
