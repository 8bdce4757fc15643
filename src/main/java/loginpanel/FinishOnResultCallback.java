/*
 * Result listener that ignores the request and result codes and always sets -1
 * (Activity.RESULT_OK) on the LoginEntryPresenter's activity before finishing it;
 * UnidentifiedLoginClickListener hands it to KwaiAppLoginUtil.startKwaiLogin.
 */
package loginpanel;

import android.content.Intent;

import callback.ActivityResultListener;

public final class FinishOnResultCallback implements ActivityResultListener {
    public final LoginEntryPresenter presenter;

    public FinishOnResultCallback(LoginEntryPresenter loginEntryPresenter) {
        this.presenter = loginEntryPresenter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.presenter.getActivity().setResult(-1);
        this.presenter.getActivity().finish();
    }
}
