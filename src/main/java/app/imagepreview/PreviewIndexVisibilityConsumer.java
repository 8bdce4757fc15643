/*
 * Rx consumer that ImagePreviewIndexPresenter subscribes to the action-bar subject; each emission
 * makes the index layout visible.
 */
package app.imagepreview;

import android.view.View;

import util.ActivityUtils;

import io.reactivex.functions.Consumer;

public final class PreviewIndexVisibilityConsumer implements Consumer {
    public final ImagePreviewIndexPresenter presenter;

    public PreviewIndexVisibilityConsumer(ImagePreviewIndexPresenter imagePreviewIndexPresenter) {
        this.presenter = imagePreviewIndexPresenter;
    }

    @Override
    public final void accept(Object obj) {
        ImagePreviewIndexPresenter imagePreviewIndexPresenter = this.presenter;
        Boolean bool = (Boolean) obj;
        // Restores the index layout after PageDragListener may have hidden it.
        ActivityUtils.setVisibility(View.VISIBLE, imagePreviewIndexPresenter.indexLayout);
    }
}
