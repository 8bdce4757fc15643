/*
 * Hands a KsToast's duration and callback to the ToastManager singleton under its lock. If that
 * callback already owns the current record, the duration is updated and the timeout restarted;
 * otherwise the toast becomes the pending record, and the next toast is shown directly only when
 * there is no current record or cancelling it returns false.
 */
package app.toast;

public final class DismissRunnable implements Runnable {
    public final KsToast toast;

    public DismissRunnable(KsToast toast) {
        this.toast = toast;
    }

    @Override
    public final void run() {
        KsToast current = toast;
        ToastManager manager = ToastManager.getInstance();
        int duration = current.builder.duration;
        ToastManager.ToastCallback callback = current.callback;
        synchronized (manager.lock) {
            if (manager.isCurrentCallback(callback)) {
                // 已在展示：更新时长并重新计时
                ToastManager.ToastRecord record = manager.current;
                record.duration = duration;
                // Messages posted with the record as token are removed, so the old timeout cannot
                // fire next to the rescheduled one.
                manager.handler.removeCallbacksAndMessages(record);
                manager.scheduleTimeout(manager.current);
            } else {
                // 排队等待展示
                if (manager.isPending(callback)) {
                    manager.pending.duration = duration;
                } else {
                    // There is a single pending slot, so a pending record for a different callback
                    // is replaced here.
                    manager.pending = new ToastManager.ToastRecord(duration, callback);
                }
                ToastManager.ToastRecord record = manager.current;
                if (record == null || !manager.cancelToastLocked(record, false)) {
                    manager.current = null;
                    manager.showNextToastLocked();
                }
            }
            return;
        }
    }
}
