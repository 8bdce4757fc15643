package app.callbacks;

/**
 * Receives the actions that app/actions hands to each registered callback.
 */
public interface ActionCallbacks {
    void onBind(Object target);

    void onClose();

    void onDismiss();

    void onFlag(boolean flag);

    void onHide();

    void onSuccess(long time);

    void onError(Throwable error);
}
