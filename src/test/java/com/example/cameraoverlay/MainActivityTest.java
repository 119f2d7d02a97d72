/*
 * Drives MainActivity, CameraPreview and PreviewActivity in Robolectric with its shadow camera. It
 * covers launch and camera release, the choice of preview size, overlay cycling and set switching,
 * the menu targets, and what a capture shows. Its static helpers are shared with TestScreenTest.
 */
package com.example.cameraoverlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.view.Menu;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.samaysoftware.cameraphotofashion.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    final Application app = RuntimeEnvironment.getApplication();

    static void assertOverlay(int drawable, ImageView view)
    {
        // Compares the resource id that the shown drawable was loaded from.
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    static void select(MainActivity activity, int item)
    {
        // Menu items exist only after onCreateOptionsMenu inflates them, so a fresh menu is filled
        // before the item is found and selected.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(item));
    }

    static Bitmap shownPicture(Intent intent)
    {
        PreviewActivity shown = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        // The default of -1 matches no drawable id, so a missing "f" extra fails the check.
        assertOverlay(intent.getIntExtra("f", -1), shown.findViewById(R.id.overlay));
        // Gives null when the preview was handed a null bitmap, which the last test relies on.
        return ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.picture)).getDrawable()).getBitmap();
    }

    static MainActivity start()
    {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherOpensPreviewUnderFirstOverlayAndReleasesCamera()
    {
        // The manifest's launcher entry must point at MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();
        assertOverlay(R.drawable.overlay1, activity.overlayView);
        CameraPreview preview = (CameraPreview) ((FrameLayout) activity.findViewById(R.id.preview)).getChildAt(0);
        // surfaceCreated is driven directly; after it, both the preview size and the picture size
        // must equal the previewSize the view chose.
        preview.surfaceCreated(preview.getHolder());
        Camera.Parameters parameters = activity.camera.getParameters();
        assertEquals(preview.previewSize, parameters.getPreviewSize());
        assertEquals(preview.previewSize, parameters.getPictureSize());
        controller.destroy();
        assertTrue(shadowOf(activity.camera).isReleased());
    }

    @Test
    public void previewSizeMatchesTheRatioFirstThenTheHeight()
    {
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        // Clears the shadow's default sizes, so only the three added below are offered.
        shadowOf(parameters).initSupportedPreviewSizes();
        shadowOf(parameters).addSupportedPreviewSize(1280, 720);
        shadowOf(parameters).addSupportedPreviewSize(640, 480);
        shadowOf(parameters).addSupportedPreviewSize(1600, 1200);
        camera.setParameters(parameters);
        CameraPreview preview = new CameraPreview(app, camera);
        // Each row holds view width, view height and expected width. A 720 by 1280 portrait view
        // takes 1280 by 720, the same shape turned. A 500 by 500 view matches no ratio, so it
        // takes 640 by 480 over 1600 by 1200, since a height of 480 is nearest 500.
        int[][] viewAndChosen = {{720, 1280, 1280}, {500, 500, 640}};
        for(int[] sizes : viewAndChosen)
        {
            preview.measure(MeasureSpec.makeMeasureSpec(sizes[0], MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(sizes[1], MeasureSpec.EXACTLY));
            assertEquals(sizes[2], preview.previewSize.width);
        }
    }

    @Test
    public void nextAndPreviousWrapInEitherSetAndSwitchFlipsIt()
    {
        MainActivity activity = start();
        // Trace: overlay1 shows at start; next gives overlay2; switch keeps index 1 and shows
        // overlay5; next twice passes overlay6 and wraps to overlay4; previous wraps back to
        // overlay6; switch keeps index 2 and shows overlay3; next wraps to overlay1; previous
        // wraps to overlay3.
        int[][] steps = {{R.id.next, R.drawable.overlay2}, {R.id.switch_overlays, R.drawable.overlay5},
                {R.id.next, R.drawable.overlay6}, {R.id.next, R.drawable.overlay4}, {R.id.previous, R.drawable.overlay6},
                {R.id.switch_overlays, R.drawable.overlay3}, {R.id.next, R.drawable.overlay1}, {R.id.previous, R.drawable.overlay3}};
        for(int[] step : steps)
        {
            // Switch is a menu item, not a view, so it goes through select.
            if(step[0]==R.id.switch_overlays)
                select(activity, step[0]);
            else
                activity.findViewById(step[0]).performClick();
            assertOverlay(step[1], activity.overlayView);
        }
    }

    @Test
    public void menuOpensGalleryWithTheSetAndAbout()
    {
        MainActivity activity = start();
        // Switching first shows that the gallery gets the current set, 2, and not the default.
        select(activity, R.id.switch_overlays);
        select(activity, R.id.gallery);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        // Written in full because Test alone would mean org.junit.Test here.
        assertEquals(com.example.cameraoverlay.Test.class.getName(), gallery.getComponent().getClassName());
        assertEquals(2, gallery.getIntExtra("overlayType", 0));
        select(activity, R.id.about);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void captureOpensPreviewUnderTheOverlayOnScreenInEitherSet()
    {
        MainActivity activity = start();
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.capture).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        // After one next, the shot is tied to overlay2; after a switch at that same index, it is
        // tied to overlay5.
        assertEquals(R.drawable.overlay2, preview.getIntExtra("f", 0));
        assertNotNull(shownPicture(preview));
        select(activity, R.id.switch_overlays);
        activity.findViewById(R.id.capture).performClick();
        assertEquals(R.drawable.overlay5, shadowOf(activity).getNextStartedActivity().getIntExtra("f", 0));
    }

    @Test
    public void cameraShotIsTurnedToPortraitAndGalleryPictureIsNot()
    {
        MainActivity.capturedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(app, PreviewActivity.class).putExtra("f", R.drawable.overlay1);
        Bitmap shot = shownPicture(intent);
        // A 40 by 30 shot is shown 30 by 40, while the same bitmap with the gallery flag keeps its
        // width of 40.
        assertEquals(30, shot.getWidth());
        assertEquals(40, shot.getHeight());
        assertEquals(40, shownPicture(intent.putExtra("gallery", true)).getWidth());
    }

    @Test
    public void bytesThatDoNotDecodeShowTheOverlayAlone()
    {
        // With invalid data not allowed, the shadow decoder gives null for the captured bytes, so
        // capturedBitmap becomes null and the preview shows only the overlay.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        MainActivity activity = start();
        activity.findViewById(R.id.capture).performClick();
        assertNull(MainActivity.capturedBitmap);
        assertNull(shownPicture(shadowOf(activity).getNextStartedActivity()));
    }
}
