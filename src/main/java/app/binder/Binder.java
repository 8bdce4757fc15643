package app.binder;

/**
 * A feed piece that binds to the feed item it shows.
 */
public interface Binder {
}
