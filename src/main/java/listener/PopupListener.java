package listener;

/** Told when a popup shows and when it is gone. */
public interface PopupListener {
    void onShow();

    void onDismiss();
}
