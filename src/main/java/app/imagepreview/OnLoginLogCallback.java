package app.imagepreview;

import android.app.Activity;
import android.content.Intent;

import callback.ActivityResultListener;

import com.kwai.framework.model.user.QCurrentUser;

/**
 * Back from the login that a logged-out report asked for: once logged in, the report goes on.
 */
public final class OnLoginLogCallback implements ActivityResultListener {
    public final ImagePreviewSavePresenter presenter;

    public OnLoginLogCallback(ImagePreviewSavePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && QCurrentUser.ME.isLogined()) {
            presenter.report();
        }
    }
}
