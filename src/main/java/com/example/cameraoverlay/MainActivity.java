/*
 * Runs the camera screen. onCreate opens the camera, puts a live preview under an overlay image
 * and hands this activity to the click listeners, which read and change its overlay fields. The
 * menu flips between the two overlay sets at the same position, or opens the gallery Test screen
 * or the about screen. The camera is held from onCreate until onDestroy. capturedBitmap is the
 * static hand-off that PreviewActivity reads after a capture.
 */
package com.example.cameraoverlay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.samaysoftware.cameraphotofashion.R;

/**
 * The camera screen and the start: the camera preview with an overlay over it.
 */
public class MainActivity extends Activity
{
    /** The overlay sets, shown by this screen and the Test screen. */
    static final int[] primaryOverlays = {R.drawable.overlay1, R.drawable.overlay2, R.drawable.overlay3};
    /**
     * This set must stay as long as primaryOverlays, since one overlayIndex is used to index
     * whichever set is showing.
     */
    static final int[] secondaryOverlays = {R.drawable.overlay4, R.drawable.overlay5, R.drawable.overlay6};
    /** The picture that PreviewActivity shows, from the camera or the Test screen. */
    static Bitmap capturedBitmap;
    Camera camera;
    PictureTakenCallback pictureCallback;
    ImageView overlayView;
    /**
     * Position within the set on screen, kept across a set switch: at index 1, switching shows
     * overlay5 in place of overlay2.
     */
    int overlayIndex = 0;
    int overlayCount = primaryOverlays.length;
    // 1 for the primary set, 2 for the secondary set
    int overlayType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        camera = Camera.open();
        pictureCallback = new PictureTakenCallback(this);
        // Added under the overlay, which the layout already holds.
        ((FrameLayout) findViewById(R.id.preview)).addView(new CameraPreview(this, camera), 0);
        overlayView = findViewById(R.id.overlay);
        findViewById(R.id.previous).setOnClickListener(new PreviousPhotoListener(this));
        findViewById(R.id.capture).setOnClickListener(new CaptureClickListener(this));
        findViewById(R.id.next).setOnClickListener(new NextPhotoListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId()==R.id.switch_overlays)
        {
            // Flips between 1 and 2; any value other than 1 becomes 1.
            overlayType = overlayType==1?2:1;
            overlayView.setImageResource(overlayType==1?primaryOverlays[overlayIndex]:secondaryOverlays[overlayIndex]);
        }
        else if(item.getItemId()==R.id.gallery)
        {
            // The gallery screen gets only the set, not the position, and always starts at that
            // set's first overlay.
            startActivity(new Intent(this, Test.class).putExtra("overlayType", overlayType));
        }
        else if(item.getItemId()==R.id.about)
        {
            startActivity(new Intent(this, AboutActivity.class));
        }
        return true;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The capture button is enabled again every time this screen comes back, the first start
        // included.
        findViewById(R.id.capture).setEnabled(true);
    }

    @Override
    protected void onDestroy()
    {
        // CameraPreview never releases the camera, so it is released here.
        camera.stopPreview();
        camera.release();
        super.onDestroy();
    }
}
