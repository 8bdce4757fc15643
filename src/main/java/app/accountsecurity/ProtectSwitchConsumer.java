/*
 * Consumer for a Boolean stream that detaches the account-protect switch's change listener and
 * then calls updateSwitch on the presenter; the emitted value itself is ignored.
 */
package app.accountsecurity;

import com.kwai.library.widget.button.SlipSwitchButton;
import com.velbeno.login.userlogin.presenter.accountsecurity.AccountProtectPresenter;

import io.reactivex.functions.Consumer;

public final class ProtectSwitchConsumer implements Consumer {
    public final AccountProtectPresenter presenter;

    @Override
    public final void accept(Object obj) {
        AccountProtectPresenter presenter = this.presenter;
        Boolean bool = (Boolean) obj;
        SlipSwitchButton switchButton = presenter.switchButton;
        // The listener is removed before updateSwitch is called, and this consumer does not
        // restore it.
        switchButton.setOnSwitchChangeListener(null);
        presenter.updateSwitch();
    }

    public ProtectSwitchConsumer(AccountProtectPresenter presenter) {
        this.presenter = presenter;
    }
}
