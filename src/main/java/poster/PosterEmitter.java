/*
 * Turns a painter's origin bitmap into a finished poster for an RxJava Observable. A live cached
 * bitmap is emitted when caching is on. Otherwise the painter renders the origin from the model,
 * and the code computes a size that fits the target box. composePoster then builds the poster at
 * that size, and the result is cached on the painter and emitted once. Either null result ends the
 * stream with onError.
 */
package poster;

import android.graphics.Bitmap;

import com.kwai.robust.PatchProxy;

import io.reactivex.ObservableEmitter;

import org.jetbrains.annotations.NotNull;

import painter.PainterModel;

import kotlin.math.MathKt;

public final class PosterEmitter<T> implements io.reactivex.ObservableOnSubscribe<Bitmap> {
    public final PosterCanvasPainterV2 painter;
    public final PainterModel painterModel;
    public final int targetWidth;
    public final int targetHeight;

    public PosterEmitter(PosterCanvasPainterV2 posterCanvasPainterV2, PainterModel painterModel, int targetWidth, int targetHeight) {
        this.painter = posterCanvasPainterV2;
        this.painterModel = painterModel;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void subscribe(@NotNull ObservableEmitter<Bitmap> emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, PosterEmitter.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");
        // The cache is used only when it is enabled, non-null and not recycled; any other case
        // falls through to a full rebuild.
        if (this.painter.cacheEnabled) {
            Bitmap cached = this.painter.getPosterBitmap();
            if (cached != null && !cached.isRecycled()) {
                Bitmap cachedBitmap = this.painter.getPosterBitmap();
                kotlin.jvm.internal.Intrinsics.checkNotNull(cachedBitmap);
                emitter.onNext(cachedBitmap);
                emitter.onComplete();
                return;
            }
        }
        // No activity is passed here, so the painter renders the origin from the model alone.
        Bitmap originBitmap = this.painter.createOriginBitmap(this.painterModel);
        if (originBitmap == null) {
            emitter.onError(new Throwable("No origin posterBitmap! Check the picture parameter information:\nimageContent=" + this.painterModel.mImageContent.toString()));
        } else {
            int width = originBitmap.getWidth();
            int height = originBitmap.getHeight();
            // Both targets must be positive for any scaling. The tighter side sets the scale: a
            // 600x600 target (ratio 1.0) against an 800x1200 origin (≈0.667) picks 600/1200 = 0.5,
            // giving 400x600.
            if (this.targetWidth > 0 && this.targetHeight > 0) {
                float scale = (float)this.targetWidth / (float)this.targetHeight >= (float)width / (float)height
                        ? (float)this.targetHeight / (float)height
                        : (float)this.targetWidth / (float)width;
                width = MathKt.roundToInt(originBitmap.getWidth() * scale);
                height = MathKt.roundToInt(originBitmap.getHeight() * scale);
            }
            // composePoster receives the fitted size, not the origin size, and does its own
            // scaling and QR drawing.
            Bitmap posterBitmap = this.painter.composePoster(this.painterModel, originBitmap, width, height);
            if (posterBitmap != null) {
                // This cached value is what the next subscribe returns while caching stays on.
                this.painter.posterBitmap = posterBitmap;
                emitter.onNext(posterBitmap);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("Generate posterBitmap error! Check the picture parameter information:\nimageContent:" + this.painterModel.mImageContent.toString() + "\nqrContent:" + this.painterModel.mQrParams.toString()));
            }
        }
    }
}
