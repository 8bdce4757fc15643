/*
 * Consumer for a Boolean stream that detaches the mobile switch's change listener and asks the
 * presenter to refresh the switch; the emitted value is ignored.
 */
package app.accountsecurity;

import com.kwai.library.widget.button.SlipSwitchButton;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchPresenter;

import io.reactivex.functions.Consumer;

public final class SwitchResultConsumer implements Consumer {
    public final MobileSwitchPresenter presenter;

    @Override
    public final void accept(Object obj) {
        MobileSwitchPresenter presenter = this.presenter;
        Boolean bool = (Boolean) obj;
        SlipSwitchButton switchButton = presenter.switchButton;
        // The listener is cleared before updateSwitch is called and is not restored by this
        // consumer.
        switchButton.setOnSwitchChangeListener(null);
        presenter.updateSwitch();
    }

    public SwitchResultConsumer(MobileSwitchPresenter presenter) {
        this.presenter = presenter;
    }
}
