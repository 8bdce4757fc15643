/*
 * A single shared consumer with no state that passes each error from PasswordLoginAction's request
 * to LoginHelper.handleError with code 11.
 */
package login.flow;

import loginbase.LoginHelper;

public final class PasswordLoginErrorHandler implements io.reactivex.functions.Consumer {
    public static final PasswordLoginErrorHandler INSTANCE = new PasswordLoginErrorHandler();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        LoginHelper.handleError((Throwable) obj, 11);
    }
}
