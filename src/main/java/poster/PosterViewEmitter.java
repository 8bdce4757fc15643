/*
 * Produces a poster bitmap from a view-based painter for an RxJava Observable. A live cached
 * bitmap is returned directly when the painter allows caching. Otherwise the painter renders an
 * origin from the activity and model, and that render time is sent to its operation callback. The
 * origin is then fitted into the target box and redrawn onto a new bitmap, which becomes the
 * painter's cache and the single emitted item. Missing bitmaps end the stream through onError.
 */
package poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;

import com.kwai.robust.PatchProxy;

import io.reactivex.ObservableEmitter;

import org.jetbrains.annotations.NotNull;

import tracking.OperationCallback;

import painter.PainterModel;

import kotlin.math.MathKt;

public final class PosterViewEmitter<T> implements io.reactivex.ObservableOnSubscribe<Bitmap> {
    public final PosterPainterV2 painter;
    public final Activity activity;
    public final PainterModel painterModel;
    public final int targetWidth;
    public final int targetHeight;

    public PosterViewEmitter(PosterPainterV2 painter, Activity activity, PainterModel painterModel, int targetWidth, int targetHeight) {
        this.painter = painter;
        this.activity = activity;
        this.painterModel = painterModel;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void subscribe(@NotNull ObservableEmitter<Bitmap> emitter) {
        // When the patch proxy takes the call, this method returns without emitting.
        if (PatchProxy.applyVoidOneRefs(emitter, this, PosterViewEmitter.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");
        if (this.painter.cacheEnabled) {
            Bitmap cached = this.painter.getPosterBitmap();
            // A non-null but recycled cache is ignored, and the bitmap is rendered again.
            if (cached != null && !cached.isRecycled()) {
                Bitmap cachedBitmap = this.painter.getPosterBitmap();
                kotlin.jvm.internal.Intrinsics.checkNotNull(cachedBitmap);
                emitter.onNext(cachedBitmap);
                emitter.onComplete();
                return;
            }
        }
        // Only the origin render falls inside this timing window.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Bitmap originBitmap = this.painter.createOriginBitmap(this.activity, this.painterModel);
        OperationCallback callback = this.painter.getCallback();
        if (callback != null) {
            // The callback is optional; with none set, the timing is dropped. The origin-present
            // flag lets the report record failures as well.
            OperationCallback.DefaultHooks.report(callback, this.painterModel, SystemClock.elapsedRealtime() - elapsedRealtime, false, originBitmap != null, null, 16, null);
        }
        if (originBitmap != null) {
            int width = originBitmap.getWidth();
            int height = originBitmap.getHeight();
            // With both targets positive, the smaller of the two ratios decides the scale. A
            // 1000x500 target (ratio 2.0) and a 400x400 origin (1.0) take the height branch: scale
            // 1.25, giving 500x500.
            if (this.targetWidth > 0 && this.targetHeight > 0) {
                float scale;
                float targetW = this.targetWidth;
                float targetH = this.targetHeight;
                float srcW = width;
                float srcH = height;
                if (targetW / targetH >= srcW / srcH) {
                    scale = targetH / srcH;
                } else {
                    scale = targetW / srcW;
                }
                width = MathKt.roundToInt(originBitmap.getWidth() * scale);
                height = MathKt.roundToInt(originBitmap.getHeight() * scale);
            }
            // The new bitmap reuses the origin's config. A rounded size of zero makes createBitmap
            // throw out of subscribe.
            Bitmap posterBitmap = Bitmap.createBitmap(width, height, originBitmap.getConfig());
            Canvas canvas = new Canvas(posterBitmap);
            // The entire origin is drawn stretched into the new bitmap's full area with the
            // painter's paint.
            canvas.drawBitmap(originBitmap, (Rect) null, new Rect(0, 0, width, height), this.painter.createPaint());
            if (posterBitmap != null) {
                // Later subscribes with caching on return this bitmap instead of rendering.
                this.painter.posterBitmap = posterBitmap;
                emitter.onNext(posterBitmap);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("Generate posterBitmap error! Check the picture parameter information:\nimageContent:" + this.painterModel.mImageContent.toString() + "\nqrContent:" + this.painterModel.mQrParams.toString()));
            }
        } else {
            emitter.onError(new Throwable("No origin posterBitmap! Check the picture parameter information:\nimageContent=" + this.painterModel.mImageContent.toString()));
        }
    }
}
