/*
 * Checks the gallery screen in Robolectric. It must ask for an image, fill the picture on an OK
 * pick and leave it empty on a cancel, cycle the overlays of the set it was given, and hand
 * PreviewActivity an unturned rendering.
 */
package com.example.cameraoverlay;

import static com.example.cameraoverlay.MainActivityTest.assertOverlay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.samaysoftware.cameraphotofashion.R;

import java.io.ByteArrayInputStream;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestScreenTest
{
    /**
     * Starts the screen with set 2 and checks that the picker asked for images. It then returns
     * the given data as an OK result, or a cancel with no data when given null.
     */
    static Test pick(Intent result)
    {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), Test.class);
        Test test = Robolectric.buildActivity(Test.class, start.putExtra("overlayType", 2)).setup().get();
        Intent asked = shadowOf(test).getNextStartedActivityForResult().intent;
        assertEquals("image/*", asked.getType());
        shadowOf(test).receiveResult(asked, result==null?Activity.RESULT_CANCELED:Activity.RESULT_OK, result);
        return test;
    }

    /**
     * The annotation is named in full because the class under test is itself called Test.
     */
    @org.junit.Test
    public void pickedPictureCyclesInTheChosenSetAndPreviewsUnturned()
    {
        Uri picture = Uri.parse("content://pictures/1");
        // Gives the URI a one-byte stream, so setImageURI has content to load and sourceView gets
        // a drawable.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(new byte[1]));
        Test test = pick(new Intent().setData(picture));
        assertNotNull(test.sourceView.getDrawable());
        // Trace: set 2 starts at overlay4; previous wraps to overlay6; two nexts pass overlay4 and
        // stop on overlay5.
        assertOverlay(R.drawable.overlay4, test.overlayView);
        test.findViewById(R.id.previous).performClick();
        assertOverlay(R.drawable.overlay6, test.overlayView);
        test.findViewById(R.id.next).performClick();
        test.findViewById(R.id.next).performClick();
        assertOverlay(R.drawable.overlay5, test.overlayView);
        test.findViewById(R.id.preview).performClick();
        Intent preview = shadowOf(test).getNextStartedActivity();
        assertEquals(R.drawable.overlay5, preview.getIntExtra("f", 0));
        Bitmap shown = MainActivityTest.shownPicture(preview);
        // The rendering has the same size as sourceView, with width and height not swapped, so the
        // gallery picture is not turned.
        assertEquals(test.sourceView.getWidth(), shown.getWidth());
        assertEquals(test.sourceView.getHeight(), shown.getHeight());
    }

    @org.junit.Test
    public void cancelledPickLeavesThePictureEmpty()
    {
        assertNull(pick(null).sourceView.getDrawable());
    }
}
