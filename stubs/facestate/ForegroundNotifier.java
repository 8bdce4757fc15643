package facestate;

/**
 * Stand-in for the vendor face SDK's foreground flag: whether any of its pages is open.
 */
public final class ForegroundNotifier {
    public static volatile boolean active;

    private ForegroundNotifier() {
    }

    public static void setActive(boolean isActive) {
        active = isActive;
    }
}
