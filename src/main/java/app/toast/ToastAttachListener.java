/*
 * Dismisses a toast once its view leaves the window, provided ToastManager still holds that toast
 * as current or pending.
 */
package app.toast;

import android.view.View;

import java.util.Objects;

public class ToastAttachListener implements View.OnAttachStateChangeListener {
    public final KsToast toast;

    public ToastAttachListener(KsToast toast) {
        this.toast = toast;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        KsToast target = this.toast;
        Objects.requireNonNull(target);
        ToastManager instance = ToastManager.getInstance();
        ToastManager.ToastCallback toastCallback = target.callback;
        boolean active;
        synchronized (instance.lock) {
            // Checked under the manager lock. The dismiss is posted rather than run inline, so it
            // happens after this detach callback returns.
            if (instance.isCurrentCallback(toastCallback) || instance.isPending(toastCallback)) {
                active = true;
            } else {
                active = false;
            }
        }
        if (active) {
            KsToast.handler.post(new ToastDismissRunnable(this));
        }
    }
}
