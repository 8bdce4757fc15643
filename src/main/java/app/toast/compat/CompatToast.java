package app.toast.compat;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * A system toast for when no activity can show the app's own: either one with a custom view, or
 * one that wraps a system text toast.
 */
public class CompatToast extends Toast {

    private final Toast base;

    public CompatToast(Context context) {
        super(context);
        this.base = null;
    }

    public CompatToast(Context context, Toast base) {
        super(context);
        this.base = base;
    }

    /**
     * Guards a toast view against the window token going away before it shows; the system does
     * that itself from API 26 on, so only the callback is kept on the view.
     */
    public static void install(View toastView, CompatToastCallback callback) {
        if (toastView != null) {
            toastView.setTag(callback);
        }
    }

    @Override
    public void show() {
        if (base != null) {
            base.show();
        } else {
            super.show();
        }
    }

    @Override
    public void cancel() {
        if (base != null) {
            base.cancel();
        } else {
            super.cancel();
        }
    }
}
