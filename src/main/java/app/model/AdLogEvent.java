package app.model;

/**
 * One ad log event that a page reports (see app/ad/bridge).
 */
public class AdLogEvent {
}
