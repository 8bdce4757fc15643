package loader;

import account.Account;

import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import loginmodel.LoginPageInfo;

/**
 * Decides whether a failed third-party login request is sent again. No failure of that request
 * has a retry step here, so each error ends the login and goes to its error handler.
 */
public final class LoginRetryHandler implements Function<Observable<Throwable>, ObservableSource<?>> {
    public final GifshowActivity activity;
    public final Account account;
    public final LoginPageInfo loginPageInfo;
    public final String bindSource;

    public LoginRetryHandler(GifshowActivity activity, Account account, LoginPageInfo loginPageInfo, String bindSource) {
        this.activity = activity;
        this.account = account;
        this.loginPageInfo = loginPageInfo;
        this.bindSource = bindSource;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(Observable::error);
    }
}
