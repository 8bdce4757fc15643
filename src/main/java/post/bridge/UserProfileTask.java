/*
 * Supplies InfoTask with the login state and id of the current user, read from QCurrentUser.
 */
package post.bridge;

import com.kwai.framework.model.user.QCurrentUser;

import java.io.Serializable;
import java.util.HashMap;

import bridgecore.BridgeCallback;

/** The signed-in user: whether there is one, and the user id. */
public class UserProfileTask extends InfoTask {
    public UserProfileTask(BridgeCallback<Serializable> callback) {
        super(callback);
    }

    @Override
    protected HashMap<String, Object> info() {
        HashMap<String, Object> info = new HashMap<>();
        // Both values are read when info runs, so a login or logout between calls changes the next
        // answer.
        info.put("isLogin", QCurrentUser.me().isLogined());
        info.put("userId", QCurrentUser.me().getId());
        return info;
    }
}
