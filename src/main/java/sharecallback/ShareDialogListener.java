package sharecallback;

/**
 * Told how the IM share dialog was closed.
 */
public interface ShareDialogListener {
}
