package app.imagepreview;

import io.reactivex.functions.Consumer;

/**
 * Opens the more-menu when the preview asks for it (true); false does nothing.
 */
public final class MenuVisibilityConsumer implements Consumer<Boolean> {
    public final ImagePreviewSavePresenter presenter;

    public MenuVisibilityConsumer(ImagePreviewSavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Boolean show) {
        if (Boolean.TRUE.equals(show) && presenter.params.enableMore) {
            presenter.showMoreMenu();
        }
    }
}
