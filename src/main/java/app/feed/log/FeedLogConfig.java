package app.feed.log;

/** The feed logs' settings; LogRegistry installs the click reporter through it. */
public final class FeedLogConfig {
    public static final FeedLogConfig INSTANCE = new FeedLogConfig();

    private FeedLogConfig() {
    }
}
