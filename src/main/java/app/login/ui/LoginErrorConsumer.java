package app.login.ui;

import io.reactivex.functions.Consumer;
import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

/** The code request failed: the fetch label comes back at once so the user can ask again. */
public final class LoginErrorConsumer implements Consumer<Throwable> {
    public final AccountLoginPresenter host;

    public LoginErrorConsumer(AccountLoginPresenter host) {
        this.host = host;
    }

    @Override
    public final void accept(Throwable error) {
        host.showFetchCodeLoading(false);
        host.resetFetchCodeButton();
        if (error.getMessage() != null) {
            KsToast.makeText(R.style.toast_style_alert, error.getMessage());
        }
    }
}
