/*
 * Routes taps on one button to the presenter that owns the preview.
 */
package app.imagepreview;

import android.view.View;

/**
 * The preview's more button: opens the more-menu.
 */
public final class SaveMoreClickListener implements View.OnClickListener {
    public final ImagePreviewSavePresenter presenter;

    public SaveMoreClickListener(ImagePreviewSavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        // Unlike MenuVisibilityConsumer, there is no params.enableMore check here, so every tap
        // opens the menu.
        presenter.showMoreMenu();
    }
}
