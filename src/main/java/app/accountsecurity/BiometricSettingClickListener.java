/*
 * On click, starts biometric authentication with the presenter's activity. The result goes to a
 * BiometricLoadCallback bound to the same presenter and activity, tagged "ft-platform-Setting".
 */
package app.accountsecurity;

import android.app.Activity;
import android.view.View;

import com.velbeno.login.userlogin.presenter.accountsecurity.BiometricPresenter;

import biometric.BiometricHelper;

public final class BiometricSettingClickListener implements View.OnClickListener {
    public final BiometricPresenter presenter;

    public BiometricSettingClickListener(BiometricPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View view) {
        BiometricPresenter presenter = this.presenter;
        Activity activity = presenter.getActivity();
        // With no activity attached, the click does nothing.
        if (activity != null) {
            BiometricHelper.authenticate(activity, new BiometricLoadCallback(presenter, activity), "ft-platform-Setting");
        }
    }
}
