package com.velbeno.login.userlogin.presenter.accountsecurity;

import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.button.SlipSwitchButton;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.accountsecurity.SwitchOffCallback;
import app.accountsecurity.SwitchOnCallback;
import dialog.PopupDialog;
import dialog.PopupHelper;
import prefs.SecurityPreferences;
import util.ViewBinder;

/**
 * The account-protection switch of the account-security page. Sliding it asks for confirmation
 * first; the switch follows the kept setting until the user confirms.
 */
public class AccountProtectPresenter extends PresenterV2 {
    public SlipSwitchButton switchButton;
    public final SwitchChangeListener switchListener = new SwitchChangeListener(this);

    @Override
    public void doBindView(View view) {
        switchButton = ViewBinder.bind(view, R.id.protect_account_switch);
    }

    @Override
    public void onBind() {
        updateSwitch();
    }

    /** Keeps the setting and shows it on the switch. */
    public void setSwitchState(boolean enabled) {
        SecurityPreferences.setSwitchEnabled(enabled);
        updateSwitch();
    }

    /** Shows the kept setting on the switch and listens to it again. */
    public void updateSwitch() {
        switchButton.setOnSwitchChangeListener(null);
        switchButton.setSwitch(SecurityPreferences.isSwitchEnabled());
        switchButton.setOnSwitchChangeListener(switchListener);
    }

    /** Asks to confirm a slide of the switch, which stays as it was until then. */
    public static class SwitchChangeListener implements SlipSwitchButton.OnSwitchChangeListener {
        public final AccountProtectPresenter this$0;

        public SwitchChangeListener(AccountProtectPresenter presenter) {
            this.this$0 = presenter;
        }

        @Override
        public void onSwitchChanged(SlipSwitchButton button, boolean on) {
            this$0.updateSwitch();
            PopupDialog.DialogBuilder builder = new PopupDialog.DialogBuilder(this$0.getActivity());
            builder.setTitleText(this$0.getActivity().getText(on ? R.string.account_protect_on_title : R.string.account_protect_off_title));
            builder.setPositiveTextRes(R.string.account_bind_fail_confirm);
            builder.setNegativeTextRes(R.string.account_protect_cancel);
            builder.setPositiveListener(on ? new SwitchOnCallback(this, button) : new SwitchOffCallback(this));
            PopupHelper.applyMinimalStyle(builder);
        }
    }
}
