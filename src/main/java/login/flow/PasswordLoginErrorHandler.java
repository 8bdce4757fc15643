package login.flow;

import loginbase.LoginHelper;

/**
 * Holds no state, so one shared instance serves every password login. Errors are reported with 11,
 * the same value as the success source.
 */
public final class PasswordLoginErrorHandler implements in3.g_2 {
    public static final PasswordLoginErrorHandler INSTANCE = new PasswordLoginErrorHandler();

    @Override // in3.g_2
    public final void accept(Object obj) {
        LoginHelper.handleError((Throwable) obj, 11);
    }
}
