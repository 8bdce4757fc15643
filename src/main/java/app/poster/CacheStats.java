/*
 * Listener given to a template view load; it holds the poster's single emitter.
 */
package app.poster;

import android.graphics.Bitmap;

import app.network.aegon.TkListener;

import io.reactivex.SingleEmitter;

/** Fails the poster when its template view cannot be made. */
public final class CacheStats implements TkListener {
    public final TkPosterView host;
    public final SingleEmitter<Bitmap> emitter;

    public CacheStats(TkPosterView host, SingleEmitter<Bitmap> emitter) {
        this.host = host;
        this.emitter = emitter;
    }

    @Override
    public void onFailed(Throwable error) {
        // tryOnError rather than onError: once the single has finished or been disposed, the error
        // is dropped instead of reaching RxJava's global error handler.
        emitter.tryOnError(error);
    }
}
