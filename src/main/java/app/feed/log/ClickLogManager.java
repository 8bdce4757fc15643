package app.feed.log;

/** The manager of feed click logs. */
public final class ClickLogManager {
    public static final ClickLogManager instance = new ClickLogManager();

    private ClickLogManager() {
    }
}
