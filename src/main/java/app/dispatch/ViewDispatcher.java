package app.dispatch;

/** Hands a tab node's views their events. */
public interface ViewDispatcher {
}
