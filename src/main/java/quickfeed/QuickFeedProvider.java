package quickfeed;

/**
 * The feed's player-feature switch (IOC PLUGIN_MAP id 557930229, built as app.feed.ui.RefluxConfig).
 */
public interface QuickFeedProvider {

    boolean isSupported();

    void setNewRefluxEnabled(boolean newReflux);
}
