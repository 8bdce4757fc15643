package installdialog;

/**
 * Stand-in for the plugin host's install-dialog events: hands an install's result to its listener.
 */
public final class InstallDialogEvents {
    private InstallDialogEvents() {
    }

    public static void attachListener(InstallDialog.InstallDialogListener listener) {
    }

    /** A success is reported by onSucceed, then every result by onCompleted. */
    public static void dispatchResult(InstallDialog.InstallDialogListener listener, InstallDialog.InstallDialogResult result) {
        if (result.succeed) {
            listener.onSucceed();
        }
        listener.onCompleted(result.succeed);
    }

    public static void onStateChanged(InstallDialog.InstallDialogListener listener, InstallDialog.State state) {
    }

    /** A failed install ends the dialog with a failed result. */
    public static void onFailed(InstallDialog.InstallDialogListener listener, Exception exc) {
        listener.dispatchResult(new InstallDialog.InstallDialogResult(false, exc));
    }
}
