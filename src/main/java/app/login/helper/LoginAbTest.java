package app.login.helper;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/**
 * The login protocol experiment: the protocol row follows the active input, and a login before
 * the protocol is accepted asks for it in a dialog. Off unless the switch turns it on.
 */
public final class LoginAbTest {
    private LoginAbTest() {
    }

    public static boolean isEnabled() {
        return SwitchConfigManager.getInstance().getBooleanValue("loginProtocolAbTest", false);
    }
}
