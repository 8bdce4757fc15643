/*
 * Static register and unregister for ActionCallback; as written, neither changes any state.
 */
package app.callback7;

public final class CallbackRegistry {

    public static void register(ActionCallback callback) {
    }

    public static void unregister(ActionCallback callback) {
    }
}
