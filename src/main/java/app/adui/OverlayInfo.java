package app.adui;

/**
 * An overlay a feed overlay provider shows.
 */
public class OverlayInfo {
}
