/*
 * A single shared consumer with no state that passes each error from PhoneLoginAction's request to
 * LoginHelper.handleError with code 9.
 */
package login.flow;

import loginbase.LoginHelper;

public final class PhoneLoginErrorHandler implements io.reactivex.functions.Consumer {
    public static final PhoneLoginErrorHandler INSTANCE = new PhoneLoginErrorHandler();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        LoginHelper.handleError((Throwable) obj, 9);
    }
}
