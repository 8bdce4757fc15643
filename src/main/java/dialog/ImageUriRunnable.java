/*
 * Deferred task that makes a CompatImageView visible and loads the builder's iconUri into it,
 * reading the URI when run rather than when constructed.
 */
package dialog;

import android.view.View;

import com.kwai.library.widget.compatimageview.CompatImageView;

public final class ImageUriRunnable implements Runnable {

    public final CompatImageView  imageView;

    public final PopupDialog.DialogBuilder builder;

    public ImageUriRunnable(CompatImageView imageView, PopupDialog.DialogBuilder builder) {
        this.imageView = imageView;
        this.builder   = builder;
    }

    @Override
    public final void run() {
        CompatImageView  imageView  = this.imageView;
        PopupDialog.DialogBuilder builder = this.builder;
        // Shown before the URI is set, whatever iconUri holds.
        imageView.setVisibility(View.VISIBLE);
        imageView.setCompatImageUri(builder.iconUri);
    }
}
