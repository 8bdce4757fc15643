package app.observer;

/**
 * Told of the changes of the ad downloads that it is added to.
 */
public interface Observer {
}
