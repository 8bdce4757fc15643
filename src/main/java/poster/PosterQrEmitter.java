/*
 * Emits a QR poster built by a canvas painter through an RxJava Observable. The painter's cached
 * bitmap is reused when caching is on and it is still live. Otherwise the origin is rendered from
 * the model and scaled so its width matches the target width. The painter then composes the poster
 * at that size, caches it and emits it. A null origin or poster becomes onError.
 */
package poster;

import android.graphics.Bitmap;

import com.kwai.robust.PatchProxy;

import io.reactivex.ObservableEmitter;

import org.jetbrains.annotations.NotNull;

import painter.PainterModel;

import kotlin.math.MathKt;

public final class PosterQrEmitter<T> implements io.reactivex.ObservableOnSubscribe<Bitmap> {
    public final PosterCanvasPainter painter;
    public final PainterModel painterModel;
    public final int targetWidth;
    public final int targetHeight;

    public PosterQrEmitter(PosterCanvasPainter posterCanvasPainter, PainterModel painterModel, int targetWidth, int targetHeight) {
        this.painter = posterCanvasPainter;
        this.painterModel = painterModel;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final void subscribe(@NotNull ObservableEmitter<Bitmap> emitter) {
        if (PatchProxy.applyVoidOneRefs(emitter, this, PosterQrEmitter.class, "1")) {
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(emitter, "emitter");
        // When caching is off, every subscription re-renders, even if a bitmap is already stored.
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
        Bitmap originBitmap = this.painter.createOriginBitmap(this.painterModel);
        if (originBitmap == null) {
            emitter.onError(new Throwable("No origin posterBitmap! Check the picture parameter information:\nimageContent=" + this.painterModel.mImageContent.toString()));
        } else {
            int width = originBitmap.getWidth();
            int height = originBitmap.getHeight();
            // targetHeight only gates the scaling and never limits the result, so the height
            // follows the origin's aspect ratio. For example, a 540x10 target with a 1080x1920
            // origin gives scale 0.5 and a 540x960 poster, taller than the target.
            if (this.targetWidth > 0 && this.targetHeight > 0) {
                float scale = (float) this.targetWidth / width;
                width = MathKt.roundToInt(originBitmap.getWidth() * scale);
                height = MathKt.roundToInt(originBitmap.getHeight() * scale);
            }
            // The painter's composePoster gets the width-matched size and produces the final
            // bitmap, or null on failure.
            Bitmap posterBitmap = this.painter.composePoster(this.painterModel, originBitmap, width, height);
            if (posterBitmap != null) {
                // Saved so that later subscriptions with caching on skip rendering.
                this.painter.posterBitmap = posterBitmap;
                emitter.onNext(posterBitmap);
                emitter.onComplete();
            } else {
                emitter.onError(new Throwable("Generate posterBitmap error! Check the picture parameter information:\nimageContent:" + this.painterModel.mImageContent.toString() + "\nqrContent:" + this.painterModel.mQrParams.toString()));
            }
        }
    }
}
