/*
 * Result listener set by launchPhoneOneKeyLogin on the one-key page launcher; when that page
 * returns -1 (Activity.RESULT_OK), the panel's activity takes the same result and finishes, and
 * other codes leave it open.
 */
package loginpanel;

import android.content.Intent;

import callback.ActivityResultListener;

public final class LoginSwitchResultFinisher implements ActivityResultListener {
    public final LoginPanelPresenter presenter;

    public LoginSwitchResultFinisher(LoginPanelPresenter loginPanelPresenter) {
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
