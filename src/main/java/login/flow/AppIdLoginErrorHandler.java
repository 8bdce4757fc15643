package login.flow;

import loginbase.LoginHelper;

/**
 * Holds no state, so one instance is shared. App-id login errors are reported with 14.
 */
public final class AppIdLoginErrorHandler implements in3.g_2 {
    public static final AppIdLoginErrorHandler INSTANCE = new AppIdLoginErrorHandler();

    @Override // in3.g_2
    public final void accept(Object obj) {
        LoginHelper.handleError((Throwable) obj, 14);
    }
}
