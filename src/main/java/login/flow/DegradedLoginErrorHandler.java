/*
 * Passes each error from DeviceLoginRequest's verifyMobileLoginCode request to
 * LoginHelper.handleLoginError with code 12, using one shared stateless instance.
 */
package login.flow;

import loginbase.LoginHelper;

public final class DegradedLoginErrorHandler implements io.reactivex.functions.Consumer {
    public static final DegradedLoginErrorHandler ERROR_REPORTER = new DegradedLoginErrorHandler();

    @Override
    public final void accept(Object throwable) {
        LoginHelper.handleLoginError((Throwable) throwable, 12);
    }
}
