package account;

import com.kwai.framework.model.user.QCurrentUser;

/**
 * The user the IM data belongs to: the signed-in account of this process.
 */
public final class CurrentUser {

    private CurrentUser() {
    }

    public static String getUserId() {
        return QCurrentUser.me().getId();
    }
}
