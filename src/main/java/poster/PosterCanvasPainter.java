package poster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.Observable;

import painter.PainterModel;

/**
 * Draws a share poster on a canvas: the model's picture, with its QR code put on it. The poster is
 * kept, and with cacheEnabled a later request gets the same bitmap while it is not recycled.
 */
public class PosterCanvasPainter implements PosterRenderer {
    public boolean cacheEnabled;
    public Bitmap posterBitmap;

    public Bitmap getPosterBitmap() {
        return posterBitmap;
    }

    /** The picture the poster is drawn from, or null when the model's picture does not load. */
    public Bitmap createOriginBitmap(PainterModel painterModel) {
        return loadImage(painterModel.mImageContent);
    }

    /**
     * One poster, scaled to targetWidth (a non-positive target keeps the picture's size), then
     * completes; or one error, which onPosterError is told of.
     */
    public Observable<Bitmap> createPoster(PainterModel painterModel, int targetWidth, int targetHeight) {
        return Observable.create(new PosterQrEmitter<Bitmap>(this, painterModel, targetWidth, targetHeight))
                .doOnError(error -> onPosterError(painterModel, error));
    }

    @Override
    public Paint createPaint() {
        return PosterRendererDefaults.createPaint(this);
    }

    @Override
    public <T extends View> T findViewById(View view, int id) {
        return PosterRendererDefaults.findViewById(this, view, id);
    }

    @Override
    public void animateImageIn(ImageView imageView) {
        PosterRendererDefaults.animateImageIn(this, imageView);
    }

    @Override
    public Bitmap loadImage(PainterModel.ImageContent imageContent) {
        return PosterRendererDefaults.loadImageBitmap(this, imageContent);
    }

    @Override
    public Bitmap createQrBitmap(PainterModel.QrParams qrParams, int size) {
        return PosterRendererDefaults.createQrBitmap(this, qrParams, size);
    }

    @Override
    public Bitmap applyQrLayout(Bitmap bitmap, PainterModel.QrLayout qrLayout) {
        return PosterRendererDefaults.applyQrLayout(this, bitmap, qrLayout);
    }

    @Override
    public void hideView(View view) {
        PosterRendererDefaults.hideSafely(this, view);
    }

    @Override
    public Bitmap composePoster(PainterModel painterModel, Bitmap bitmap, int width, int height) {
        return PosterRendererDefaults.composePoster(this, painterModel, bitmap, width, height);
    }

    @Override
    public Bitmap captureView(View view, int width, int height, Bitmap.Config config) {
        return PosterRendererDefaults.captureDrawingCache(this, view, width, height, config);
    }

    @Override
    public boolean isLandscape(Activity activity) {
        return PosterRendererDefaults.isLandscape(this, activity);
    }

    @Override
    public void onPosterError(PainterModel painterModel, Throwable cause) {
        PosterRendererDefaults.onPosterError(this, painterModel, cause);
    }
}
