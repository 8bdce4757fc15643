/*
 * Rx consumer that reacts to each emitted value by making the image preview presenter's title bar
 * and status bar view visible.
 */
package app.imagepreview;

import android.view.View;

import util.ActivityUtils;

import io.reactivex.functions.Consumer;

public final class ActionBarVisibilityConsumer implements Consumer {
    public final ImagePreviewPresenter presenter;

    public ActionBarVisibilityConsumer(ImagePreviewPresenter imagePreviewPresenter) {
        this.presenter = imagePreviewPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ImagePreviewPresenter imagePreviewPresenter = this.presenter;
        Boolean bool = (Boolean) obj;
        // Both views go through one setVisibility call with View.VISIBLE, so they are always shown
        // together.
        ActivityUtils.setVisibility(View.VISIBLE, imagePreviewPresenter.titleBar, imagePreviewPresenter.statusBarView);
    }
}
