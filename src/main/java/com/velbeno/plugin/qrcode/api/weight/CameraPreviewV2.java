package com.velbeno.plugin.qrcode.api.weight;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.Collections;

import app.qrcode.engine.TorchController;

/**
 * The scan screen's camera preview: shows the preview of the camera it is given on its surface,
 * starts the preview once both the camera and the surface are there, and tells its delegate when
 * the surface changes.
 */
public class CameraPreviewV2 extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreviewV2";

    /** A preview event handed to the scan page (see QrCameraUtils.onPreviewEvent). */
    public interface PreviewEvent {
    }

    /** Told when the preview surface changes and when the preview shows frames. */
    public interface SurfaceListener extends PreviewEvent {
        void onSurfaceChanged();

        void onPreview();
    }

    public Camera camera;
    public SurfaceListener delegate;
    public final TorchController torchController = new TorchController();
    /** Set while a zoom animation runs on the preview. */
    public boolean animating;

    private boolean surfaceReady;
    private boolean previewWanted;
    private boolean previewing;

    public CameraPreviewV2(Context context) {
        this(context, null);
    }

    public CameraPreviewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        if (this.camera != camera) {
            previewing = false;
        }
        this.camera = camera;
    }

    public void setDelegate(SurfaceListener delegate) {
        this.delegate = delegate;
    }

    public boolean isCameraOpen() {
        return camera != null;
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /** Whether frames can be taken from the preview now. */
    public boolean isPreviewReady() {
        return previewing && surfaceReady;
    }

    /** Starts the preview now, or as soon as the surface exists. */
    public void startPreview() {
        previewWanted = true;
        if (camera == null || !surfaceReady || previewing) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
            previewing = true;
            if (delegate != null) {
                delegate.onPreview();
            }
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "startPreview failed", e);
        }
    }

    public void stopPreview() {
        previewWanted = false;
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "stopPreview failed", e);
            }
        }
        previewing = false;
    }

    /** Shows the preview again after a pause (e.g. behind a dialog). */
    public void resumePreview() {
        startPreview();
    }

    public void restart() {
        stopPreview();
        startPreview();
    }

    /** Called when spotting starts: the preview is needed from now on. */
    public void onSpotStarted() {
        startPreview();
    }

    /** Focuses and meters on the scan area, given in preview pixels. */
    public void updateScanArea(int x, int y, int width, int height) {
        if (camera == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            Rect area = new Rect(
                    x * 2000 / getWidth() - 1000, y * 2000 / getHeight() - 1000,
                    (x + width) * 2000 / getWidth() - 1000, (y + height) * 2000 / getHeight() - 1000);
            area.intersect(-1000, -1000, 1000, 1000);
            if (parameters.getMaxNumFocusAreas() > 0) {
                parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            }
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.w(TAG, "updateScanArea failed", e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (previewWanted) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (delegate != null) {
            delegate.onSurfaceChanged();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null && previewing) {
            try {
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.w(TAG, "stopPreview failed", e);
            }
        }
        previewing = false;
    }
}
