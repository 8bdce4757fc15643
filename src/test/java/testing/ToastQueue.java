package testing;

import app.toast.KsToast;
import app.toast.ToastManager;

/** The toast queue is process-wide: clear() leaves none shown or waiting, and no listeners. */
public final class ToastQueue {
    private ToastQueue() {
    }

    public static void clear() {
        ToastManager.getInstance().current = null;
        ToastManager.getInstance().pending = null;
        KsToast.current = null;
        KsToast.listeners = null;
    }
}
