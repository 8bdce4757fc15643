/*
 * Queued to run after the toast view is laid out: it starts the builder's in animator with a
 * ToastFinishListener when one is set, otherwise it schedules the timeout directly.
 */
package app.toast;

public final class ShowRunnable implements Runnable {
    public final KsToast toast;

    public ShowRunnable(KsToast toast) {
        this.toast = toast;
    }

    @Override
    public final void run() {
        if (toast.builder.inAnimator != null) {
            toast.builder.inAnimator.onStartAnimator(toast.view, new ToastFinishListener(toast));
        } else {
            toast.scheduleTimeout();
        }
    }
}
