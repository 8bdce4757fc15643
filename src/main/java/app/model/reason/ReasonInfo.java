package app.model.reason;

/**
 * Why an item is shown, as sent by the server.
 */
public class ReasonInfo {
}
