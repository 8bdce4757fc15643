/*
 * Runnable that dismisses the toast of a given ToastAttachListener, which posts it after its view
 * detaches.
 */
package app.toast;

public final class ToastDismissRunnable implements Runnable {
    public final ToastAttachListener attachListener;

    public ToastDismissRunnable(ToastAttachListener attachListener) {
        this.attachListener = attachListener;
    }

    @Override
    public final void run() {
        attachListener.toast.dismiss();
    }
}
