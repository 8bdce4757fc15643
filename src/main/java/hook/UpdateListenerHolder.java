package hook;

import app.event2.UpdateListener;

/** The one listener told of KRN bundle updates; null when none is set. */
public final class UpdateListenerHolder {
    public static volatile UpdateListener listener;

    private UpdateListenerHolder() {
    }
}
