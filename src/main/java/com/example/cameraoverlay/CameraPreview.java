package com.example.cameraoverlay;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

/**
 * Shows the camera preview on a SurfaceView; this view never releases the camera it is given.
 */
public class CameraPreview extends SurfaceView implements
        SurfaceHolder.Callback {

    private SurfaceHolder holder;
    private Camera camera;
    /**
     * Set by onMeasure and read by surfaceCreated, so measuring must happen before the surface is
     * created.
     */
    Size previewSize = null;
    List<Size> supportedSizes = null;
    private Context context = null;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.context = context;
        this.camera = camera;
        Parameters params = this.camera.getParameters();
        supportedSizes = params.getSupportedPreviewSizes();
        holder = getHolder();
        // Registers this view so the surface lifecycle callbacks below reach it.
        holder.addCallback(this);
        // deprecated setting for a push-buffer surface
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Picks the supported size whose aspect ratio lies within the tolerance of the view's
     * height / width ratio and whose height is closest to the view's height.
     * If none matches the ratio, the size with the closest height is used.
     * @param sizes supported preview sizes
     * @param w view width
     * @param h view height
     * @return the chosen size, or null if sizes is null
     */
    private Size chooseOptimalSize(List<Size> sizes, int w, int h) {
        final double ASPECT_TOLERANCE = 0.1;
        // The view ratio is height / width while size ratios are width / height. A 1080x1920
        // portrait view gives 1.78, matching a 1920x1080 landscape size. A width of 0 gives
        // Infinity, so only the fallback loop can choose.
        double targetRatio = (double) h / w;  // a aspect Ratio
        if (sizes == null) {
            return null;
        }

        Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;
        int targetHeight = h; // a New Height of Surface
        for (Size size : sizes) {
            double ratio = (double) size.width / size.height;
            // Absolute tolerance: sizes between 1.68 and 1.88 pass for a 1.78 target.
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) {
                continue;
            }
            // The comparison is strict, so on equal height differences the earlier size in the
            // list wins.
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }
        // No size matched the ratio, so the ratio test is dropped. A null result here means the
        // list was empty.
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    /**
     * getSuggestedMinimum Height & getSuggestedMinimum Width is inherent from parent class
     * Use resolveSize() to calculate a width (or height) for this view given the measure spec given by the parent view.
     * The measured size is then used to choose the preview size.
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = resolveSize(getSuggestedMinimumWidth(),widthMeasureSpec);
        final int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Chosen again on every measure pass.
        if (supportedSizes != null) {
            previewSize = chooseOptimalSize(supportedSizes, width, height);
        }
    }

    /**
     * Restarts the preview in portrait orientation when the surface changes.
     * @param holder
     * @param format
     * @param width
     * @param height
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Make sure to stop the preview before changing it.

        if (this.holder.getSurface() == null
                || this.camera == null){
            // preview surface does not exist
            return;
        }

        // stop preview before making changes
        try {
            // stopPreview can throw when no preview is running. That case is expected here and
            // ignored.
            camera.stopPreview();
        } catch (Exception e) {
            // ignore: tried to stop a non-existent preview
        }

        // rotate the preview to portrait
        camera.setDisplayOrientation(90);

        // start preview with new settings
        try {
            // Uses the holder stored by the constructor, which is the holder registered for these
            // callbacks.
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        } catch (Exception e){
            Log.d("Camera", "Error starting camera preview: " + e.getMessage());
        }
    }

    /**
     * Applies the chosen preview size as preview and picture size and starts the preview.
     * @param holder
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The Surface has been created, now tell the camera where to draw the preview.
        if (camera != null) {
            Parameters parameters = camera.getParameters();
            // The same size is used for captured pictures where the camera supports it, so photos
            // come out at the preview dimensions.
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            if (parameters.getSupportedPictureSizes().contains(previewSize)) {
                parameters.setPictureSize(previewSize.width, previewSize.height);
            }
            camera.setParameters(parameters);
            try {
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException e) {
                Log.d("Camera", "Error setting camera preview: " + e.getMessage());
            }
        }
    }

    /**
     * The camera is stopped and released by its owner, not here.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Empty. Take care of releasing the Camera preview from where you start the camera
    }
}
