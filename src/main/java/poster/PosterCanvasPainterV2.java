package poster;

import android.graphics.Bitmap;

import io.reactivex.Observable;

import painter.PainterModel;

/**
 * The canvas painter that fits the poster inside the target box, keeping the picture's aspect
 * ratio.
 */
public class PosterCanvasPainterV2 extends PosterCanvasPainter {

    @Override
    public Observable<Bitmap> createPoster(PainterModel painterModel, int targetWidth, int targetHeight) {
        return Observable.create(new PosterEmitter<Bitmap>(this, painterModel, targetWidth, targetHeight))
                .doOnError(error -> onPosterError(painterModel, error));
    }
}
