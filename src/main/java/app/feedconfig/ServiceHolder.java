package app.feedconfig;

/** The feed config app.bridge3.FeedBridge hands. */
public class ServiceHolder {
}
