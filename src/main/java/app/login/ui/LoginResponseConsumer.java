package app.login.ui;

import app.login2.ApiResult;
import app.toast.KsToast;
import io.reactivex.functions.Consumer;
import loader.TimedLoader;
import com.kuaishou.llmerchant.R;

/**
 * The code request answered: the spinner gives way to the fetch label. A sent code reveals the
 * code input and starts the 60 s countdown; a refusal shows the server's message.
 */
public final class LoginResponseConsumer implements Consumer<Object> {
    public static final int COUNTDOWN_SECONDS = 60;

    public final AccountLoginPresenter host;

    public LoginResponseConsumer(AccountLoginPresenter host) {
        this.host = host;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        ApiResult result = (ApiResult) obj;
        host.showFetchCodeLoading(false);
        if (result.isSuccess()) {
            host.bigButtonConsumer.accept(result);
            new TimedLoader().startTimer(COUNTDOWN_SECONDS, host.countdownListener);
        } else {
            host.resetFetchCodeButton();
            if (result.getErrorMsg() != null) {
                KsToast.makeText(R.style.toast_style_alert, result.getErrorMsg());
            }
        }
    }
}
