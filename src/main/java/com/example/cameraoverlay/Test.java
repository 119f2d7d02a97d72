/*
 * Lets the user pick a picture through the system content picker and try the overlays of one set
 * over it. onCreate shows the first overlay of the set named by the "overlayType" extra and wires
 * the previous, next and preview buttons to listeners that work on this activity's fields. It then
 * asks for the picture, and onActivityResult fills sourceView. renderBitmap turns a view into a
 * bitmap of its on-screen size.
 */
package com.example.cameraoverlay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.samaysoftware.cameraphotofashion.R;

/**
 * Tries the overlays on a picture from the gallery.
 */
public class Test extends Activity
{
    /**
     * These are the very arrays of MainActivity, not copies, so both screens index the same
     * overlays.
     */
    int[] primaryOverlays = MainActivity.primaryOverlays;
    int[] secondaryOverlays = MainActivity.secondaryOverlays;
    ImageView sourceView;
    ImageView overlayView;
    int overlayIndex = 0;
    int overlayCount = primaryOverlays.length;
    int overlayType;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // A missing extra means the primary set.
        overlayType = getIntent().getIntExtra("overlayType", 1);
        sourceView = findViewById(R.id.source);
        overlayView = findViewById(R.id.overlay);
        overlayView.setImageResource(overlayType==1?primaryOverlays[0]:secondaryOverlays[0]);
        findViewById(R.id.previous).setOnClickListener(new TestPreviousClickListener(this));
        findViewById(R.id.next).setOnClickListener(new TestNextClickListener(this));
        findViewById(R.id.preview).setOnClickListener(new TestPreviewClickListener(this));
        // Request code 1 is not checked in onActivityResult, which takes any OK result that
        // carries data.
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // A cancelled pick leaves sourceView empty.
        if(resultCode==RESULT_OK && data!=null)
        {
            sourceView.setImageURI(data.getData());
        }
    }

    /**
     * @return a bitmap of the view's size with the view drawn into it
     */
    Bitmap renderBitmap(View view)
    {
        // Width and height must be above zero, as createBitmap rejects zero, so the view must
        // already be laid out; ARGB_8888 keeps transparency.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
