package dispatch;

/**
 * The dispatch context that a photo detail binder is created with.
 */
public class DispatcherContext {
}
