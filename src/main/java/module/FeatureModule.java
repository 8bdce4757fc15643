package module;

/** A feature module of the feed (app.feed.ui2.PresenterFeedListener is one). */
public interface FeatureModule {
}
