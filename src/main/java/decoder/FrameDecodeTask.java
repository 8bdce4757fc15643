package decoder;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

/**
 * Decodes one preview frame on the scanner's decode executor: tells the callback the frame size,
 * finds the code's rectangle (and zooms toward it when zoom is on), decodes the frame and hands the
 * results back. A callback overrides the steps it takes part in; the others keep their defaults.
 */
public final class FrameDecodeTask implements Runnable {
    public final byte[] data;
    public final int width;
    public final int height;
    public final boolean zoomSupport;
    public final Callback callback;

    public FrameDecodeTask(byte[] data, int width, int height, boolean zoomSupport, Callback callback) {
        this.data = data;
        this.width = width;
        this.height = height;
        this.zoomSupport = zoomSupport;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onPreviewSizeChanged(width, height);
        int[] rect = callback.detectRect(data, width, height);
        if (rect != null) {
            callback.onDetectRectChanged(width, height, rect);
            if (zoomSupport) {
                callback.startZoom(width, height, rect);
            }
        }
        DecodeRet[] results = callback.decodeFrame(data, width, height, 0, 0, width, height);
        callback.onDecoded(results);
    }

    /** What a scanner does with a frame; see DecodeCallbackDefaults for the steps it skips. */
    public interface Callback {
        default void onPreviewSizeChanged(int width, int height) {
        }

        default int[] detectRect(byte[] data, int w, int h) {
            return null;
        }

        default void onDetectRectChanged(int width, int height, int[] rect) {
        }

        default void startZoom(int w, int h, int[] point) {
        }

        default DecodeRet[] decodeFrame(byte[] data, int w, int h, int left, int top, int width, int height) {
            return decodeAll(data, w, h, 0, 0, 0, 0);
        }

        default DecodeRet[] decodeAll(byte[] data, int w, int h, int displayRotation, int cameraRotation, int cameraId, int qualityDegree) {
            return null;
        }

        default DecodeRet[] decodeBatch(byte[] data, int w, int h, int displayRotation, int cameraRotation, int textLevel, int qualityDegree) {
            return decodeAll(data, w, h, displayRotation, cameraRotation, 0, qualityDegree);
        }

        default DecodeRet[] decodeFrameBasic(byte[] data, int w, int h, int left, int top, int width, int height) {
            return decodeFrame(data, w, h, left, top, width, height);
        }

        default String decodeWithMmu(byte[] data, int w, int h, int left, int top, int width, int height) {
            return null;
        }

        default String decodeAsText(byte[] data, int w, int h, int left, int top, int width, int height) {
            return null;
        }

        default String decodeText(byte[] data, int w, int h, int displayRotation, int cameraRotation, int textLevel, int qualityDegree) {
            return null;
        }

        default void onDecoded(DecodeRet[] results) {
            notifyResults(results);
        }

        default void notifyResults(DecodeRet[] results) {
        }

        default void onTextResult(String text) {
            DecodeCallbackDefaults.onTextResult(this, text);
        }

        default void onViewSizeChanged(int width, int height) {
        }
    }
}
