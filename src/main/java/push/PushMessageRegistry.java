package push;

/**
 * Where listeners for one type of push message register.
 */
public interface PushMessageRegistry {
    /** Hears the push messages of one type, with their payload. */
    interface Listener {
        void onMessage(String payload);
    }

    void register(Listener listener, String messageType);
}
