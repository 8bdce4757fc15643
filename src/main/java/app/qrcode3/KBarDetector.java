/*
 * Wraps a native JniQrCodeDetection for QR encoding, bitmap-to-NV21 conversion, region detection
 * and decoding, and passes decode results to an upload listener on a background executor. A decode
 * pass goes detectRect then decodeQrCodes: detectRect stores its rectangle in rectResult, and
 * decodeQrCodes hands that rectangle to the upload task and then resets it. loadModel builds the
 * native config from a model path, and release frees the native model and shuts the upload
 * executor down.
 */
package app.qrcode3;

import android.graphics.Bitmap;

import com.kwai.async.AsyncThreadFactory;
import com.kwai.sdk.kbar.qrdetection.DecodeRet;
import com.kwai.sdk.kbar.qrdetection.JniQrCodeDetection;
import com.kwai.sdk.kbar.qrdetection.KBarConfig;
import com.kwai.sdk.kbar.qrdetection.UploadInfo;
import com.kwai.sdk.kbar.qrdetection.UploadTask;
import com.kwai.sdk.kbar.qrdetection.kbarImage;
import com.velbeno.utility.Log;

import executor.ClearableExecutor;

import java.io.File;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class KBarDetector {
    public interface UploadListener {
        void onUploadSucceeded(UploadInfo upload);
        void onUploadFailed(UploadInfo upload);
    }

    public final String logTag = "[kbar-DeepBar]";
    public JniQrCodeDetection nativeDetector;
    /**
     * Each detector owns its own upload executor, so each instance needs release to shut it down.
     */
    public final ExecutorService uploadExecutor = AsyncThreadFactory.newExecutor("KBarUploadThread");

    public DetectOptions detectOptions;
    public UploadListener uploadListener = null;
    public ResumeCallback resumeListener;

    public boolean uploadEnabled = true;
    /**
     * Rectangle from the latest detectRect, consumed and cleared by the next decodeQrCodes; a
     * decode with no detect before it passes null to the upload.
     */
    public int[] rectResult = null;

    /**
     * The same list instance goes to every UploadTask and is also the value the submitted future
     * completes with.
     */
    public LinkedList<UploadInfo> pendingUploads = new LinkedList<>();
    /**
     * Parent directory of the last non-null model path; it keeps its old value when loadModel gets
     * null.
     */
    public String modelDir = "";

    public boolean isInitialized() {
        return nativeDetector.isInit();
    }

    public boolean isModelLoaded() {
        return nativeDetector.isLoadModelSuccess();
    }


    public DetectOptions getDetectOptions() {
        return detectOptions;
    }

    public ResumeCallback getResumeListener() {
        return resumeListener;
    }

    public KBarDetector() {
        nativeDetector = new JniQrCodeDetection();
    }

    public void release() {
        nativeDetector.cleanModelWrap();
        // Queued uploads are cleared before shutdown because shutdown alone would still run every
        // queued task, so only an upload already running finishes.
        if (uploadExecutor instanceof ThreadPoolExecutor) {
            Log.d("[kbar-DeepBar]", "use ThreadPoolExecutor");
            ((ThreadPoolExecutor)uploadExecutor).getQueue().clear();
        }else if (uploadExecutor instanceof ClearableExecutor) {
            ((ClearableExecutor)uploadExecutor).clearQueue();
        }
        uploadExecutor.shutdown();
    }

    public boolean loadModel(String modelPath) {
        KBarConfig.Builder builder = new KBarConfig.Builder();
        // With a null path the config keeps the builder defaults and modelDir is left unchanged.
        if (null != modelPath) {
            builder.setModelPath(modelPath);
            // Binarize optimization is applied only once detectOptions is set; otherwise the
            // builder default stays.
            if (getDetectOptions() != null){
                builder.setBinarizeOptimize(getDetectOptions().isBinarizeOptimize());
            }
            File file = new File(modelPath);
            // For example, models/qr.bin gives models; a bare file name has no parent and yields
            // null.
            String dir = file.getParent();
            modelDir = dir;
        }
        return loadConfig(builder.build());
    }

    public boolean loadConfig(KBarConfig config) {
        return nativeDetector.loadConfig(config);
    }

    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public kbarImage encodeAdvanced(String text, JniQrCodeDetection.QRCodeEncodeSetting setting) {
        return nativeDetector.encodeAdvanced(text, setting);
    }

    /** The text encoded at the level, in auto mode (with a quiet zone) or in the plain mode at that level. */
    public kbarImage encode(String text, boolean isAuto, JniQrCodeDetection.QREncodeErrorCorrectionLevel level) {
        JniQrCodeDetection.QRCodeEncodeSetting setting = new JniQrCodeDetection.QRCodeEncodeSetting();
        setting.isAutoEncode = isAuto;
        setting.level = level;
        // The native side gets the level both as the enum and as its ordinal, so reordering the
        // enum constants changes the level sent.
        setting.errorCorrectionLevel = level.ordinal();
        return encodeAdvanced(text, setting);
    }

    public kbarImage encodeAuto(String text, boolean forceImageBorder, JniQrCodeDetection.QREncodeErrorCorrectionLevel otherCorrectLevel ) {
        return nativeDetector.encodeAutoWrap(text, forceImageBorder, otherCorrectLevel);
    }

    public byte[] toYuv420sp(int width, int height, Bitmap bitmap) {
        long startTime = System.currentTimeMillis();
        int argb[] = new int[width * height];
        // width and height must fit inside the bitmap, or getPixels throws.
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        // NV21 size is a full-resolution luma plane plus interleaved chroma at half resolution on
        // each axis, rounded up; for example, 5x3 gives 15 + 2*2*3 = 27 bytes.
        byte[] yuvData = new byte[width * height + 2 * ((height+1)>>1) * ((width+1)>>1)];
        nativeDetector.argb2yuv420spWrap(yuvData, argb, width, height);
        long endTime = System.currentTimeMillis();
        Log.d("[kbar-DeepBar]", "libYuv getNV21 cost: " + (endTime - startTime));
        return yuvData;
    }

    public int[] detectRect(byte[] yuv,int w, int h, int rotate, byte fitEnergy, byte current_angle, byte addTagOffset, double centerIndexHint,int l, int t,int width,int height) {
        // rotate、fitEnergy、current_angle、addTagOffset 不使用，固定传入 1、1、0、0
        rectResult = nativeDetector.calcWrap(yuv, w, h, 1, (byte) 1, (byte) 0, (byte) 0, centerIndexHint, l, t, width, height);
        return rectResult;
    }

    public DecodeRet[] decodeQrCodes(byte[] yuv,int w, int h, int rotate, byte fitEnergy, byte current_angle, byte addTagOffset, double centerIndexHint,int l, int t,int width,int height,int type) {

        // rotate、fitEnergy、current_angle、addTagOffset 不使用，固定传入 1、1、0、0
        DecodeRet[] ret = nativeDetector.decodeWrapV2(yuv, w, h, 1, (byte) 1, (byte) 0, (byte) 0, centerIndexHint, l, t, width, height, type);
        
        // The upload runs only when a listener is set, and it receives the results, the same yuv
        // array reference and the last detected rectangle.
        if (uploadListener != null) {
            uploadExecutor.submit(new UploadTask(ret, yuv, w, h, rectResult, uploadEnabled, uploadListener, pendingUploads, false),pendingUploads);
        }
        // Reset so that a later decode without its own detectRect doesn't upload a stale
        // rectangle.
        rectResult = null;
        return ret;
    }

}
