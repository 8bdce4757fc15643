package toast;

import app.toast.KsToast;
import com.kuaishou.llmerchant.R;

/** Shows a short text toast through KsToast. */
public final class ToastUtils {
    public static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    public void show(CharSequence text) {
        KsToast.showText(R.style.toast_style_alert, text);
    }
}
