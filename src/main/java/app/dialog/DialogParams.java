package app.dialog;

/**
 * What a feed action or overlay dialog is opened with.
 */
public class DialogParams {
}
