/*
 * Decides whether a captured view is blank by measuring how much of it shares one gray level. show
 * scales the view's size down by sampleFactor, captures it with ViewShotTask and hands the bitmap
 * to render through a ShotCallback, recording capture time and a cancel reason. render samples a
 * grid of pixels and builds a histogram of luma values. It reports the fraction within 5 levels of
 * the most common value, either raw to a ProgressCallback or as pass or fail against succRate.
 */
package whiteview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.kwai.sdk.wsd.ViewShotTask;
import com.kwai.sdk.wsd.model.WsdReportData;

import app.player.callback.Logger2;
import app.player.callback.PageListener;
import app.player.callback.Renderer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * WhiteViewVerifyTools工具类
 */
public final class WhiteViewVerifier implements Renderer {
    public static final Companion companion = new Companion(null);
    public Logger2 logger;
    /**
     * Bit mask of WsdReportData cancel reasons ORed in on capture errors; show never clears it, so
     * bits accumulate across captures.
     */
    public long cancelReasons;
    /**
     * Milliseconds from capture start to the ShotCallback result; show resets it to -1, so it
     * reads -1 for an invalid view or before the callback runs.
     */
    public long captureCostMs = -1L;


    /**
     * A zero-width or zero-height bitmap yields 1.0, which counts as fully uniform.
     */
    @Override
    public void render(@NotNull Bitmap bitmap, int sampleFactor, float succRate, boolean retainBitmap, @NotNull LoadCallback callback) {
        double grayValue;
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (bitmap == null) {
            grayValue = 1.0;
        } else {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width > 0 && height > 0) {
                HashMap<Integer, Integer> histMap = new HashMap<>();
                // Sample roughly 625 pixels spread over the bitmap
                double ratio = Math.sqrt(width * 625.0 / height);
                // The product is divided in floating point before sqrt. For example, 1080x1920 gives
                // 675000/1920 = 351.5625, so ratio = 18.75, stepX = ceil(57.6) = 58 and stepY =
                // ceil(1920/33.33) = 58. The loops then read 19 x 34 = 646 pixels.
                int stepX = (int) Math.ceil(width / ratio);
                int stepY = (int) Math.ceil(height / (625 / ratio));
                int totalCount = 0;
                for (int y = 0; y < height; y += stepY) {
                    for (int x = 0; x < width; x += stepX) {
                        int pixel = bitmap.getPixel(x, y);
                        // Luma with the Rec. 601 weights 0.299, 0.587 and 0.114, truncated toward
                        // zero.
                        int gray = (int) (Color.red(pixel) * 0.299 + Color.green(pixel) * 0.587
                                + Color.blue(pixel) * 0.114);
                        if (histMap.containsKey(gray)) {
                            Integer count = histMap.get(gray);
                            Intrinsics.checkNotNull(count);
                            histMap.put(gray, count + 1);
                        } else {
                            histMap.put(gray, 1);
                        }
                        totalCount++;
                    }
                }
                int maxGray = 255;
                int maxGrayCount = 0;
                // Picks the most frequent level; on a tie the first entry in HashMap iteration
                // order wins, since the test is strictly greater. Pixel 0,0 is always sampled, so
                // the histogram is never empty and the starting 255 is always replaced.
                for (Map.Entry<Integer, Integer> entry : histMap.entrySet()) {
                    Integer key = entry.getKey();
                    Intrinsics.checkNotNullExpressionValue(key, "entry.key");
                    int gray = key;
                    Integer value = entry.getValue();
                    Intrinsics.checkNotNullExpressionValue(value, "entry.value");
                    int count = value;
                    if (count > maxGrayCount) {
                        maxGrayCount = count;
                        maxGray = gray;
                    }
                }
                // Also count gray values within 5 of the most frequent one
                int upper = Math.min(maxGray + 5, 255);
                for (int moreGray = maxGray + 1; moreGray <= upper; moreGray++) {
                    if (histMap.containsKey(moreGray)) {
                        Integer count = histMap.get(moreGray);
                        Intrinsics.checkNotNull(count);
                        Intrinsics.checkNotNullExpressionValue(count, "histMap[moreGray]!!");
                        maxGrayCount += count;
                    }
                }
                // Levels below are added the same way, so the window spans up to 11 levels clipped
                // at 0 and 255; e.g. a peak at 253 sums levels 248 to 255.
                int lower = Math.max(maxGray - 5, 0);
                for (int lessGray = maxGray - 1; lessGray >= lower; lessGray--) {
                    if (histMap.containsKey(lessGray)) {
                        Integer count = histMap.get(lessGray);
                        Intrinsics.checkNotNull(count);
                        Intrinsics.checkNotNullExpressionValue(count, "histMap[lessGray]!!");
                        maxGrayCount += count;
                    }
                }
                Logger2 histogramLogger = logger;
                if (histogramLogger != null) {
                    Logger2.LogUtils.debug(histogramLogger, "histMap\uff1a" + histMap + ", maxGrayCount: " + maxGrayCount + ", totalCount: " + totalCount + " ");
                }
                // totalCount is at least 1 here, so the division is defined; e.g. 600 of 646
                // samples in the window give about 0.93.
                grayValue = maxGrayCount * 1.0 / totalCount;
            } else {
                grayValue = 1.0;
            }
        }
        Logger2 resultLogger = logger;
        if (resultLogger != null) {
            Logger2.LogUtils.debug(resultLogger, "WhiteViewVerifyTools isWhiteBitmap: grayValue=" + grayValue);
        }
        // The bitmap reaches the callback only when retainBitmap is set; otherwise null is passed.
        Bitmap retainedBitmap = retainBitmap ? bitmap : null;
        // A ProgressCallback gets the raw fraction with no pass or fail decision.
        if (callback instanceof ProgressCallback) {
            ((ProgressCallback) callback).onProgress(grayValue, retainedBitmap);
            return;
        }
        // Both sides are rounded to whole percents before comparing, e.g. grayValue 0.946 gives 95
        // and succRate 0.95 gives 95, so the check passes.
        callback.onLoaded((int) Math.rint(grayValue * 100) >= (int) (float) Math.rint(100 * succRate), retainedBitmap);
    }


    /**
     * Captures view at its size divided by sampleFactor, or at full size when sampleFactor is 0 or
     * less, and passes the bitmap to render; e.g. a 1080 by 1920 view with sampleFactor 4 is
     * captured at 270 by 480.
     */
    @Override
    public void show(@NotNull View view, int sampleFactor, float succRate, boolean retainBitmap, @NotNull LoadCallback callback, @Nullable PageListener pageListener) {
        int height;
        int width;
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callback, "callback");
        try {
            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            if (sampleFactor <= 0) {
                height = viewHeight;
                width = viewWidth;
            } else {
                width = viewWidth / sampleFactor;
                height = viewHeight / sampleFactor;
                if (width < 0 || height < 0) {
                    width = 0;
                    height = 0;
                }
            }
            captureCostMs = -1L;
            // A factor larger than a dimension makes the integer division 0, which also lands
            // here, as does an unmeasured view.
            if (width <= 0 || height <= 0 || viewWidth <= 0 || viewHeight <= 0) {
                callback.onLoadEnd("WhiteViewVerifyTools capture failure, because view is invalid");
            } else {
                long currentTimeMillis = System.currentTimeMillis();
                ViewShotTask.ShotCallback shotCallback = new ViewShotTask.ShotCallback() {

                    @Override
                    public void onResult(@Nullable Bitmap bitmap, @NotNull String resultMsg) {
                        Intrinsics.checkNotNullParameter(resultMsg, "resultMsg");
                        // Elapsed time is recorded before any result checks, so it is set even
                        // when the bitmap is null.
                        captureCostMs = System.currentTimeMillis() - currentTimeMillis;
                        // A root draw exception adds its cancel bit but does not stop a non-null
                        // bitmap from being analysed.
                        if (Intrinsics.areEqual(ViewShotTask.ShotResultMsg.ROOT_VIEW_DRAW_EXCEPTION.getResult(), resultMsg)) {
                            cancelReasons |= WsdReportData.ShotCancelReason.CAPTURE_ROOT_DRAW_ERROR.getReason();
                        }
                        if (bitmap == null) {
                            callback.onLoadEnd("WhiteViewVerifyTools captured bitmap is null, resultMsg: " + resultMsg);
                            return;
                        }
                        render(bitmap, sampleFactor, succRate, retainBitmap, callback);
                    }
                };
                new ViewShotTask(new WeakReference<>(view), logger, false, shotCallback, width, height, pageListener).run();
            }
        } catch (Throwable captureError) {
            // Any throwable raised in the try above, including from ViewShotTask.run, ends in
            // onLoadEnd instead of propagating.
            callback.onLoadEnd("WhiteViewVerifyTools capture view exception for " + captureError.getLocalizedMessage());
            Logger2 errorLogger = logger;
            if (errorLogger != null) {
                Logger2.LogUtils.warnWithThrowable(errorLogger, " verifyWhiteView: capture failed for:", captureError);
            }
        }
    }


    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
