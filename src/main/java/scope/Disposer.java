package scope;

/**
 * Disposes what a view model subscribed to when it is released.
 */
public class Disposer {
}
