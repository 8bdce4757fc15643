package app.dispatch;

/**
 * What a list feed reads its items for.
 */
public class DispatcherContext {
}
