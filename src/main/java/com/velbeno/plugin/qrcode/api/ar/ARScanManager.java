/*
 * Drives AR scanning on a Camera preview. startSpot posts a runnable that registers a one-shot
 * preview callback, and frames are decoded through a KBarDetector that configure sets up. Spotting
 * state, the handler and the decode executor are shared between startSpot, stopSpot and onDestroy.
 * onDestroy nulls the detector and releases it while holding the detector's lock, and decodeAll
 * and detectRect take the same lock and return null once they see the swap. notifyResults hands
 * results to a DecodeResultTask on a worker, and the preview is held only weakly.
 */
package com.velbeno.plugin.qrcode.api.ar;

import executor.SpotExecutor;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.view.WindowManager;

import app.qrcode.ar.ARDetectListener;
import app.qrcode.ar.ARPreviewCallback;
import app.qrcode.ar.ARScanner;
import app.qrcode.ar.ARUtil;
import app.qrcode.ar.DecodeResultTask;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.KBarConfig;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;

import logging.Logger3;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

import app.util3.ResUtil;

import util.FeatureUtil;

import app.qrcode3.KBarDetector;

public class ARScanManager implements ARScanner {

    /**
     * Replaced through setCamera; requestOneShotPreview does nothing while it is null.
     */
    public Camera camera;
    public WeakReference<CameraPreviewV2> previewRef;  // v2 预览
    /**
     * Built with the no-argument Handler constructor, so it posts to the constructing thread's
     * Looper; onDestroy sets it to null.
     */
    public Handler handler;
    public ARDetectListener listener;
    /**
     * Volatile so other threads see onDestroy's null; readers copy it to a local, lock on that
     * copy and check the field again before use.
     */
    public volatile KBarDetector mmuDecoder;
    public String sceneName;
    public ExecutorService decodeExecutor;
    /**
     * True between startSpot and stopSpot; requestOneShotPreview registers the callback only while
     * it is set.
     */
    public boolean spotting;
    /** The id of the current spotting session, logged with its results. */
    public String sessionId;


    // 上帧识别结果
    public DecodeRet lastResult;

    /**
     * An ARPreviewCallback bound to this manager, handed to the camera each time one frame is
     * requested.
     */
    public Camera.PreviewCallback previewCallback;

    /**
     * Posted by startSpot and removed by stopSpot and onDestroy; each run asks the camera for one
     * more preview frame.
     */
    public Runnable spotRunnable;

    public ARScanManager(Camera camera, CameraPreviewV2 preview, ARDetectListener listener) {
        // If the patch hook handles construction, none of the fields below are set.
        if (PatchProxy.applyVoidThreeRefs(camera, preview, listener, this, ARScanManager.class, "1")) {
            return;
        }
        decodeExecutor = AsyncThreadFactory.newExecutor("KBarARThread");
        spotting = false;
        spotRunnable = new Runnable() {
            @Override
            public void run() {
                requestOneShotPreview();
            }
        };
        mmuDecoder = new KBarDetector();
        this.camera = camera;
        this.previewRef = new WeakReference<>(preview);
        this.listener = listener;
        handler = new Handler();
        // The callback is created last, after camera, preview and listener are assigned, and only
        // when the patch hook declines.
        if (!PatchProxy.applyVoid(this, ARScanManager.class, "6")) {
            previewCallback = new ARPreviewCallback(this);
        }
    }

    @Override
    public void configure(String inputImgPath, KBarConfig.AspectRatio ratio) {
        if (PatchProxy.applyVoidTwoRefs(inputImgPath, ratio, this, ARScanManager.class, "2")) {
            return;
        }
        // Once a model is loaded, later calls return here, so a different path or ratio passed
        // afterwards has no effect.
        if (mmuDecoder.isInitialized() && mmuDecoder.isModelLoaded()) {
            return;
        }
        // A null ratio falls back to 9:16.
        if (null == ratio) {
            ratio = new KBarConfig.AspectRatio(9, 16);
        }
        KBarConfig.Builder kbarBuilder = new KBarConfig.Builder();
        kbarBuilder.setModelFlag("AR");
        kbarBuilder.setDetectType(KBarConfig.DetectType.DETECT_AR);
        kbarBuilder.setModelPath(inputImgPath);

        Context context = ResUtil.getAppContext();
        Object patchedOrientation = PatchProxy.applyOneRefs(context, null, ARUtil.class, "2");
        int rotation;
        if (patchedOrientation != PatchProxyResult.class) {
            rotation = ((Number) patchedOrientation).intValue();
        } else {
            Object patchedDegrees = PatchProxy.applyOneRefs(context, null, ARUtil.class, "1");
            int degrees = 0;
            if (patchedDegrees != PatchProxyResult.class) {
                degrees = ((Number) patchedDegrees).intValue();
            } else {
                // "window" is the WINDOW_SERVICE name; if reading the rotation throws,
                // displayRotation stays 0.
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                int displayRotation = 0;
                try {
                    displayRotation = windowManager.getDefaultDisplay().getRotation();
                    Logger3.info("ARUtil", "get device rotation =  : " + displayRotation);
                } catch (Exception e) {
                    Logger3.error("ARUtil", "get rotation exception : " + e);
                }
                // display rotation constant to degrees
                if (displayRotation == 1) {
                    degrees = 90;
                } else if (displayRotation == 2) {
                    degrees = 180;
                } else if (displayRotation == 3) {
                    degrees = 270;
                }
            }
            // Example: degrees 0 gives (360 - 0 + 90) % 360 = 90, 90 gives 0, 180 gives 270 and
            // 270 gives 180.
            rotation = (360 - degrees + 90) % 360;
            Logger3.info("ARUtil", "getFrameOrientation rotation =  : " + rotation);
        }
        kbarBuilder.setInputImgRotation(rotation);
        // The detector expects NV21 frames with the rotation and aspect ratio set here.
        kbarBuilder.setInputImgType(KBarConfig.InputImgType.INPUT_IMG_NV21);
        kbarBuilder.setInputImgAsRatio(ratio);

        mmuDecoder.loadConfig(kbarBuilder.build());

    }

    @Override
    public DecodeRet[] decodeAll(byte[] data, int w, int h, int displayRotation, int cameraRotation,
                                 int cameraId, int qualityDegree) {
        if (PatchProxy.isSupport(ARScanManager.class)) {
            Object patchedNew = PatchProxy.apply(new Object[]{data, Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(displayRotation),
                    Integer.valueOf(cameraRotation), Integer.valueOf(cameraId), Integer.valueOf(qualityDegree)}, this, ARScanManager.class, "10");
            if (patchedNew != PatchProxyResult.class) {
                return (DecodeRet[]) patchedNew;
            }
        }
        // Reading the volatile field once gives one stable object to lock on and to use.
        KBarDetector decoder = mmuDecoder;
        if (decoder != null && decoder.isInitialized()) {
            synchronized (decoder) {
                // If onDestroy swapped the field while this thread waited for the lock, that
                // detector is already released, so nothing is decoded.
                if (mmuDecoder != decoder) {
                    return null;
                }
                Logger3.info("ARScanManager", "mmuDecode: w" + w + " h " + h);
                // Only data, w and h come from the arguments; displayRotation, cameraRotation,
                // cameraId and qualityDegree are not forwarded, and the detector gets fixed values
                // plus the current time instead.
                DecodeRet[] results
                        = decoder.decodeQrCodes(data,
                        w,
                        h,
                        1,
                        (byte) 2,
                        (byte) 0,
                        (byte) 0,
                        System.currentTimeMillis(),
                        0,
                        0,
                        0,
                        0, 0);

                return results;
            }
        }
        // Null here means the detector is missing or not initialized.
        return null;
    }

    /**
     * Decodes the same way as decodeAll, but reads mmuDecoder directly, with no local copy and no
     * lock.
     */
    @Override
    public DecodeRet[] decodeBatch(byte[] data, int w, int h, int displayRotation, int cameraRotation,
                                   int textLevel, int qualityDegree) {
        if (PatchProxy.isSupport(ARScanManager.class)) {
            Object patchedNew = PatchProxy.apply(new Object[]{data, Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(displayRotation),
                    Integer.valueOf(cameraRotation), Integer.valueOf(textLevel), Integer.valueOf(qualityDegree)}, this, ARScanManager.class, "11");
            if (patchedNew != PatchProxyResult.class) {
                return (DecodeRet[]) patchedNew;
            }
        }
        if (PatchProxy.isSupport(ARScanManager.class)) {
            Object patchedNew = PatchProxy.apply(new Object[]{data, Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(displayRotation),
                    Integer.valueOf(cameraRotation), Integer.valueOf(textLevel), Integer.valueOf(qualityDegree)}, this, ARScanManager.class, "10");
            if (patchedNew != PatchProxyResult.class) {
                return (DecodeRet[]) patchedNew;
            }
        }
        if (mmuDecoder != null && mmuDecoder.isInitialized()) {
            Logger3.info("ARScanManager", "mmuDecode: w" + w + " h " + h);
            DecodeRet[] results
                    = mmuDecoder.decodeQrCodes(data,
                    w,
                    h,
                    1,
                    (byte) 2,
                    (byte) 0,
                    (byte) 0,
                    System.currentTimeMillis(),
                    0,
                    0,
                    0,
                    0, 0);

            return results;
        }
        return null;
    }

    /**
     * Returns the int array from the detector's detectRect, or null when the detector is absent,
     * not initialized or was swapped while waiting, using the same copy, lock and recheck steps as
     * decodeAll.
     */
    @Override
    public int[] detectRect(byte[] yuv, int w, int h) {
        Object patchedNew = PatchProxy.applyObjectIntInt(ARScanManager.class, "9", this, yuv, w, h);
        if (patchedNew != PatchProxyResult.class) {
            return (int[]) patchedNew;
        }
        KBarDetector decoder = mmuDecoder;
        if (decoder != null && decoder.isInitialized()) {
            synchronized (decoder) {
                if (mmuDecoder != decoder) {
                    return null;
                }
                int[] rect = decoder.detectRect(yuv,
                        w,
                        h,
                        1,
                        (byte) 2,
                        (byte) 0,
                        (byte) 0,
                        System.currentTimeMillis(),
                        0,
                        0,
                        0,
                        0);
                return rect;
            }
        }
        return null;
    }

    @Override
    public void stopSpot() {
        if (PatchProxy.applyVoid(this, ARScanManager.class, "4")) {
            return;
        }
        Logger3.info("ARScanManager", "stopSpot");
        // Cleared first so a spotRunnable already running sees false in requestOneShotPreview and
        // registers no callback.
        spotting = false;
        // Pending decode work is dropped: a ThreadPoolExecutor's queued tasks are removed, and
        // tasks already running are not interrupted; a SpotExecutor is cancelled instead.
        if (decodeExecutor instanceof ThreadPoolExecutor) {
            ((ThreadPoolExecutor) decodeExecutor).getQueue().clear();
        } else if (decodeExecutor instanceof SpotExecutor) {
            ((SpotExecutor) decodeExecutor).cancel();
        }
        handler.removeCallbacks(spotRunnable);
    }

    @Override
    public void startSpot() {
        if (PatchProxy.applyVoid(this, ARScanManager.class, "3")) {
            return;
        }
        // A repeated start goes through stopSpot first, dropping pending decode work.
        if (spotting) {
            stopSpot();
        }
        Logger3.info("ARScanManager", "startSpot");
        spotting = true;
        // Removing before posting keeps at most one spotRunnable pending on the handler.
        handler.removeCallbacks(spotRunnable);
        handler.post(spotRunnable);
        // The preview is told that spotting began only while its weak reference is still live.
        if (getPreview() != null) {
            getPreview().onSpotStarted();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ARScanManager.class, "5")) {
            return;
        }
        Logger3.info("ARScanManager", "onDestroy");
        // shutdown lets tasks already submitted finish but refuses new ones.
        decodeExecutor.shutdown();
        handler.removeCallbacks(spotRunnable);
        KBarDetector decoder = mmuDecoder;
        if (decoder != null && decoder.isInitialized()) {
            // Nulling the field inside the detector's lock lets decodeAll and detectRect, which
            // lock the same object, see the swap before they touch the released detector.
            synchronized (decoder) {
                mmuDecoder = null;
                decoder.release();
            }
        }
        listener = null;
        handler = null;
        spotRunnable = null;

    }


    @Override
    public void setCamera(Camera newCamera) {
        if (camera == newCamera) {
            return;
        }
        camera = newCamera;
    }

    @Override
    public void notifyResults(DecodeRet[] results) {
        if (PatchProxy.applyVoidOneRefs(results, this, ARScanManager.class, "12")) {
            return;
        }
        // Result handling runs as a DecodeResultTask through FeatureUtil.runOnWorker rather than
        // on the caller's thread.
        FeatureUtil.runOnWorker(new DecodeResultTask(this, results));
    }

    @Override
    public DecodeRet getDecodeResult() {
        return lastResult;
    }

    /**
     * Registers previewCallback for one frame only; another frame is requested only when
     * spotRunnable runs again.
     */
    public final void requestOneShotPreview() {
        if (PatchProxy.applyVoid(this, ARScanManager.class, "7")) {
            return;
        }
        try {
            if (camera != null && spotting) {
                Logger3.info("ARScanManager", "setOneShotPreviewCallback");
                camera.setOneShotPreviewCallback(previewCallback);
            }
        } catch (Exception e) {
            Logger3.error("ARScanManager", "setOneShotPreviewCallback throw exception" + e.getMessage());
        }

    }


    /**
     * Returns null once the preview view has been garbage collected or no preview was given.
     */
    public final CameraPreviewV2 getPreview() {
        Object patchedNew = PatchProxy.apply(this, ARScanManager.class, "13");
        if (patchedNew != PatchProxyResult.class) {
            return (CameraPreviewV2) patchedNew;
        }
        if (null != previewRef && null != previewRef.get()) {
            return previewRef.get();
        }
        return null;
    }

    /**
     * Rectangle and preview size changes are ignored by this scanner.
     */
    @Override
    public void onDetectRectChanged(int width, int height, int[] rect) {}

    @Override
    public void onPreviewSizeChanged(int width, int height) {}

    /**
     * Text decoding is not done here; it returns null for any input.
     */
    @Override
    public String decodeText(byte[] data, int w, int h, int displayRotation, int cameraRotation,
                             int textLevel, int qualityDegree) {
        return null;
    }
}
