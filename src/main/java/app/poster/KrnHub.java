package app.poster;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.network.aegon.TkViewCallback;

import io.reactivex.SingleEmitter;

/**
 * Draws the template's view into the poster bitmap, at the size its layout params give (else its own), and hands
 * it to the poster; a view that cannot be drawn fails the poster.
 */
public final class KrnHub implements TkViewCallback {
    public final TkPosterView host;
    public final SingleEmitter<Bitmap> emitter;

    public KrnHub(TkPosterView host, SingleEmitter<Bitmap> emitter) {
        this.host = host;
        this.emitter = emitter;
    }

    @Override
    public void onViewCreated(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int width = params != null && params.width > 0 ? params.width : 0;
        int height = params != null && params.height > 0 ? params.height : 0;
        Bitmap bitmap = host.captureView(view, width, height, Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            emitter.tryOnError(new IllegalStateException("poster view could not be drawn"));
        } else {
            emitter.onSuccess(bitmap);
        }
    }
}
