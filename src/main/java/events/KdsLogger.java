package events;

import com.kwai.framework.model.user.User;

/** Posted on the RxBus when a user is blocked (blocked true) or unblocked. */
public class KdsLogger {
    public final User user;
    public final boolean blocked;

    public KdsLogger(User user, boolean blocked) {
        this.user = user;
        this.blocked = blocked;
    }
}
