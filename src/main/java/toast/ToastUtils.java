package toast;

import app.toast.KsToast;

/** Shows a short text toast through KsToast. */
public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    public void show(CharSequence text) {
        KsToast.showText(0, text);
    }
}
