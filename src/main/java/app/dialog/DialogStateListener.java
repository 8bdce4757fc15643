package app.dialog;

/** Hears a dialog being shown and dismissed. */
public interface DialogStateListener {
    void onDismiss();

    void onShow();
}
