/*
 * Passes each error from the account quick-login request to LoginHelper.handleLoginError with code
 * 11, using one shared stateless instance.
 */
package login.flow;

import loginbase.LoginHelper;

public final class AccountLoginErrorHandler implements io.reactivex.functions.Consumer {
    public static final AccountLoginErrorHandler ERROR_REPORTER = new AccountLoginErrorHandler();

    @Override
    public final void accept(Object throwable) {
        LoginHelper.handleLoginError((Throwable) throwable, 11);
    }
}
