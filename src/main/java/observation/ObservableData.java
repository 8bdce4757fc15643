package observation;

/**
 * A value of a view model that observers can watch.
 */
public interface ObservableData<T> {
}
