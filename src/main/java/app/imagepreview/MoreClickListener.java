/*
 * Click listener that runs the image preview presenter's menu action on every tap, without
 * checking the view.
 */
package app.imagepreview;

import android.view.View;

public final class MoreClickListener implements View.OnClickListener {
    public final ImagePreviewPresenter presenter;

    public MoreClickListener(ImagePreviewPresenter imagePreviewPresenter) {
        this.presenter = imagePreviewPresenter;
    }

    @Override
    public final void onClick(View view) {
        this.presenter.performMenuAction();
    }
}
