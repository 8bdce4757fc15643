/*
 * A screen painter whose createPoster emits through PosterViewEmitter instead of
 * PosterActivityEmitter, with the same error reporting to onPosterError.
 */
package poster;

import android.app.Activity;
import android.graphics.Bitmap;

import io.reactivex.Observable;

import painter.PainterModel;

/**
 * The screen painter drawn through PosterViewEmitter.
 */
public class PosterPainterV2 extends PosterPainter {

    @Override
    public Observable<Bitmap> createPoster(Activity activity, PainterModel painterModel, int targetWidth,
            int targetHeight) {
        // Every other step, including the callback and createOriginBitmap, is inherited from
        // PosterPainter.
        return Observable.create(new PosterViewEmitter<Bitmap>(this, activity, painterModel, targetWidth,
                targetHeight)).doOnError(error -> onPosterError(painterModel, error));
    }
}
