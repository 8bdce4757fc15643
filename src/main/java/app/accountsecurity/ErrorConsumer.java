/*
 * Error handler for the mobile switch request. It logs switch result 8, then sets the switch back
 * on and updates the security state with 1, so a failed request leaves the switch shown as on. The
 * throwable is cast but never inspected.
 */
package app.accountsecurity;

import com.kwai.framework.accountsecurity.AccountSecurityHelper;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchPresenter;

import java.util.Objects;

import loginlog.AccountSettingLogger;
import io.reactivex.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final MobileSwitchPresenter presenter;

    @Override
    public final void accept(Object error) {
        MobileSwitchPresenter presenter = this.presenter;
        Throwable throwable = (Throwable) error;
        Objects.requireNonNull(presenter);
        AccountSettingLogger.logSwitchResult(8);
        presenter.getActivity();
        presenter.setSwitchState(true);
        AccountSecurityHelper.updateState(1);
    }

    public ErrorConsumer(MobileSwitchPresenter presenter) {
        this.presenter = presenter;
    }
}
