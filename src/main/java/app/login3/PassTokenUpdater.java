/*
 * Success consumer for the token refresh. It writes only the pass token and API service token from
 * a SavedLoginState into QCurrentUser, then notifies LoginHelper.
 */
package app.login3;

import app.login2.SavedLoginState;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class PassTokenUpdater<T> implements Consumer {

    public static final PassTokenUpdater INSTANCE = new PassTokenUpdater<>();

    @Override
    public void accept(Object obj) {
        SavedLoginState savedLoginState = (SavedLoginState) obj;
        if (!PatchProxy.applyVoidOneRefs(savedLoginState, this, PassTokenUpdater.class, "1"))
        {
            LoginHelper loginHelper = LoginHelper.INSTANCE;
            // A null state, or hook 17 handling the call, leaves the user and listeners untouched.
            if (!PatchProxy.applyVoidOneRefs(savedLoginState, loginHelper, LoginHelper.class, "17") && savedLoginState != null) {
                QCurrentUser user = QCurrentUser.ME.startEdit();
                // Other user fields, such as id and name, are kept as they were.
                user.setPassToken(savedLoginState.mPassToken).setApiServiceToken(savedLoginState.mApiServiceToken);
                user.commitChanges();
                loginHelper.onUserInfoUpdated();
            }
        }
    }
}
