package plc.result;

/**
 * The content state that a PLC entry's presenter reports to its subscribers.
 */
public class PresenterResult {
}
