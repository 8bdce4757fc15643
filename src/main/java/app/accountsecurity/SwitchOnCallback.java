/*
 * Dialog button handler that turns account protection on. It flips the switch widget on without
 * notifying its listener, reattaches the presenter's switchListener and sets the presenter's
 * switch state to true.
 */
package app.accountsecurity;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

import android.view.View;

import com.kwai.library.widget.button.SlipSwitchButton;
import com.velbeno.login.userlogin.presenter.accountsecurity.AccountProtectPresenter;

import java.util.Objects;

public final class SwitchOnCallback implements ButtonClickListener {
    public final AccountProtectPresenter.SwitchChangeListener owner;
    public final SlipSwitchButton switchButton;

    @Override
    public final void onButtonClick(PopupDialog popupDialog, View view) {
        AccountProtectPresenter.SwitchChangeListener owner = this.owner;
        SlipSwitchButton switchButton = this.switchButton;
        Objects.requireNonNull(owner);
        // Detaching the listener around setSwitch keeps the programmatic flip from reaching
        // switchListener; reattaching it afterwards restores handling of user toggles.
        switchButton.setOnSwitchChangeListener(null);
        switchButton.setSwitch(true);
        // this$0 is the presenter enclosing the switch listener
        switchButton.setOnSwitchChangeListener(owner.this$0.switchListener);
        owner.this$0.setSwitchState(true);
    }

    public SwitchOnCallback(AccountProtectPresenter.SwitchChangeListener owner, SlipSwitchButton switchButton) {
        this.owner = owner;
        this.switchButton = switchButton;
    }
}
