package app.adui;

/**
 * An alert a profile dialog host shows.
 */
public class AlertInfo {
}
