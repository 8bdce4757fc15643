package userinfo;

import com.kwai.framework.model.user.QCurrentUser;

/** What the app knows of the signed-in user's account. */
public final class UserInfoHolder {

    private UserInfoHolder() {
    }

    /** The signed-in user's name, or null. */
    public static String getAccountName() {
        return QCurrentUser.me().getName();
    }
}
