/*
 * Result listener that PhoneMailLoginClickListener passes to KwaiAppLoginUtil.startKwaiLogin; on
 * result code -1 (Activity.RESULT_OK) it sets that result on the panel's activity and finishes it,
 * and it ignores other codes.
 */
package loginpanel;

import android.content.Intent;

import callback.ActivityResultListener;

public final class LoginResultFinisher implements ActivityResultListener {
    public final LoginPanelPresenter presenter;

    public LoginResultFinisher(LoginPanelPresenter loginPanelPresenter) {
        this.presenter = loginPanelPresenter;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == -1) {
            this.presenter.getActivity().setResult(resultCode);
            this.presenter.getActivity().finish();
        }
    }
}
