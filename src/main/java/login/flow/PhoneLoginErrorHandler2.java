/*
 * Passes each error from the loginByOldEmail request to LoginHelper.handleLoginError with code 9,
 * using a single shared stateless instance.
 */
package login.flow;

import loginbase.LoginHelper;

public final class PhoneLoginErrorHandler2 implements io.reactivex.functions.Consumer {
    public static final PhoneLoginErrorHandler2 ERROR_REPORTER = new PhoneLoginErrorHandler2();

    @Override
    public final void accept(Object throwable) {
        LoginHelper.handleLoginError((Throwable) throwable, 9);
    }
}
