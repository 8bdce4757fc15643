package poster;

import android.app.Activity;
import android.graphics.Bitmap;

import io.reactivex.Observable;

import painter.PainterModel;

import tracking.OperationCallback;

/**
 * Draws a share poster for a screen: the model's picture fitted inside the target box, without a
 * QR code. How long the picture took, and whether it loaded, is told to the callback.
 */
public class PosterPainter extends PosterCanvasPainter {
    public OperationCallback callback;

    public OperationCallback getCallback() {
        return callback;
    }

    public Bitmap createOriginBitmap(Activity activity, PainterModel painterModel) {
        return createOriginBitmap(painterModel);
    }

    public Observable<Bitmap> createPoster(Activity activity, PainterModel painterModel, int targetWidth,
            int targetHeight) {
        return Observable.create(new PosterActivityEmitter<Bitmap>(this, activity, painterModel, targetWidth,
                targetHeight)).doOnError(error -> onPosterError(painterModel, error));
    }
}
