/*
 * Dialog button handler that turns account protection off. It stores false in SecurityPreferences,
 * shows an info toast and sets the enclosing presenter's switch state to false.
 */
package app.accountsecurity;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

import android.view.View;

import com.velbeno.login.userlogin.presenter.accountsecurity.AccountProtectPresenter;

import java.util.Objects;

import app.toast.KsToast;
import prefs.SecurityPreferences;
import com.kuaishou.llmerchant.R;

public final class SwitchOffCallback implements ButtonClickListener {
    public final AccountProtectPresenter.SwitchChangeListener owner;

    @Override
    public final void onButtonClick(PopupDialog popupDialog, View view) {
        AccountProtectPresenter.SwitchChangeListener owner = this.owner;
        Objects.requireNonNull(owner);
        // The preference is written before the toast and switch update, so both reflect a value
        // that has already been saved.
        SecurityPreferences.setSwitchEnabled(false);
        KsToast.makeTextRes(R.style.toast_style_info, R.string.account_protect_off_toast);
        // this$0 is the presenter enclosing the switch listener
        owner.this$0.setSwitchState(false);
    }

    public SwitchOffCallback(AccountProtectPresenter.SwitchChangeListener owner) {
        this.owner = owner;
    }
}
