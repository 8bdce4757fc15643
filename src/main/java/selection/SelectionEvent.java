package selection;

/**
 * A tab selection change, sent on a CalraRio container's tab event bus.
 */
public class SelectionEvent {
}
