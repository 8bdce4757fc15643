/*
 * Error handler for a mobile switch action that shows a progress dialog. It tells the action's
 * switch presenter that switching to the captured state failed, then dismisses the progress
 * fragment. The throwable is not examined.
 */
package app.accountsecurity;

import android.app.Application;

import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.userlogin.presenter.accountsecurity.MobileSwitchAction;

import java.util.Objects;

import env.AppEnvironment;
import io.reactivex.functions.Consumer;

public final class ProgressErrorConsumer implements Consumer {
    public final MobileSwitchAction presenter;
    public final boolean enabled;
    public final ProgressFragment progress;

    @Override
    public final void accept(Object error) {
        MobileSwitchAction presenter = this.presenter;
        boolean enabled = this.enabled;
        ProgressFragment progress = this.progress;
        Throwable throwable = (Throwable) error;
        Objects.requireNonNull(presenter);
        Application application = AppEnvironment.APPLICATION;
        // The failure is reported before the progress is dismissed, and both steps run for every
        // error.
        presenter.switchPresenter.onSwitchFailed(enabled);
        progress.dismiss();
    }

    public ProgressErrorConsumer(MobileSwitchAction presenter, boolean enabled, ProgressFragment progress) {
        this.presenter = presenter;
        this.enabled = enabled;
        this.progress = progress;
    }
}
