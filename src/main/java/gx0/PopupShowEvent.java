package gx0;

/**
 * Popups may show again (posted on the event bus).
 */
public class PopupShowEvent {
}
