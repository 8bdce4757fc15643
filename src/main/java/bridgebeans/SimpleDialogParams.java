package bridgebeans;

/**
 * Param or result of a web bridge call (see jsbridge.UiBridge).
 */
public class SimpleDialogParams {
}
