/*
 * Rx consumer that, on each action-bar emission, shows the status bar spacer, the action bar and
 * the save button, then hides the save button again when saving is disabled.
 */
package app.imagepreview;

import android.view.View;

import util.ActivityUtils;

import io.reactivex.functions.Consumer;

public final class SaveButtonVisibilityConsumer implements Consumer {
    public final ImagePreviewSavePresenter presenter;

    public SaveButtonVisibilityConsumer(ImagePreviewSavePresenter imagePreviewSavePresenter) {
        this.presenter = imagePreviewSavePresenter;
    }

    @Override
    public final void accept(Object obj) {
        ImagePreviewSavePresenter savePresenter = this.presenter;
        Boolean bool = (Boolean) obj;
        ActivityUtils.setVisibility(View.VISIBLE, savePresenter.statusBarPaddingView, savePresenter.actionBar, savePresenter.saveButton);
        // This runs after the bulk show so the disabled flag wins, and GONE also frees the
        // button's space.
        if (!savePresenter.params.enableSave) {
            savePresenter.saveButton.setVisibility(View.GONE);
        }
    }
}
