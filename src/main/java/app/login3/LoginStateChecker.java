/*
 * Refreshes the pass token when a user is logged in. It requests a token with the user's agent
 * flag and current pass token, maps the reply through ResponseMapper, and hands the result to
 * PassTokenUpdater. Failures go to LoginErrorLogger.
 */
package app.login3;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.Observable;

import io.reactivex.functions.Action;

import response.ResponseMapper;

public final class LoginStateChecker implements Action {
    public static final LoginStateChecker INSTANCE = new LoginStateChecker();

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, LoginStateChecker.class, "1")) {
            return;
        }
        LoginHelper loginHelper = LoginHelper.INSTANCE;
        // If no user is logged in, or hook 23 handles the call, nothing is requested.
        if (!PatchProxy.applyVoid(loginHelper, LoginHelper.class, "23") && QCurrentUser.ME.isLogined()) {
            boolean isAgent = QCurrentUser.ME.isAgent();
            String passToken = QCurrentUser.ME.getPassToken();
            Boolean agent = isAgent;

            Object patchResult;
            Observable observable;
            // Hook 22 gets the same arguments as requestToken plus fixed extras; if it declines,
            // requestToken is called with FALSE as the third argument.
            if (PatchProxy.isSupport(LoginHelper.class) && (patchResult = PatchProxy.apply(new Object[]{loginHelper, agent,
                    passToken, null, Integer.valueOf(4), null}, null, LoginHelper.class, "22")) != PatchProxyResult.class) {
                observable = (Observable) patchResult;
            } else {
                observable = loginHelper.requestToken(agent, passToken, Boolean.FALSE);
            }

            // The order in which the two consumers are passed matters: the first handles
            // SavedLoginState values, the second handles errors.
            observable.map(new ResponseMapper()).subscribe(
                    PassTokenUpdater.INSTANCE,
                    LoginErrorLogger.INSTANCE);
        }
    }
}
