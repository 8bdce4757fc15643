package app.welvilio.toast;

import app.toast.KsToast;

public final class ToastRunnable implements Runnable {

    public final String message;

    public ToastRunnable(String message) {
        this.message = message;
    }

    @Override
    public final void run() {
        // The resource id and the 0 duration are fixed; only the message changes.
        KsToast.makeTextWithDuration(2131821820, this.message, 0);
    }
}
