package observation;

/**
 * Base of the page components' observable view models.
 */
public class BaseObservable {
}
