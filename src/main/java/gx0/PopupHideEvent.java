package gx0;

/**
 * Popups are to be hidden and held back (posted on the event bus).
 */
public class PopupHideEvent {
}
