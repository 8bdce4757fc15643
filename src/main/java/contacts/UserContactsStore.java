/*
 * Ties a contacts store to the logged-in user.
 */
package contacts;

import android.content.Context;

import com.kwai.framework.model.user.QCurrentUser;

/**
 * The recent contacts of the logged-in user.
 */
public class UserContactsStore extends ContactsStore {

    public UserContactsStore(Context context) {
        super(context);
    }

    @Override
    public String getUserId() {
        // Read per call, so it follows a user change.
        return QCurrentUser.me().getId();
    }
}
