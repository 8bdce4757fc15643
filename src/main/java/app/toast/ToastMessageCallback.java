/*
 * Handles ToastManager timeout messages. A what 0 message carrying a record cancels that record,
 * with animation, while it is still current or pending.
 */
package app.toast;

import android.os.Handler;
import android.os.Message;

import com.velbeno.utility.KLogger;

import java.util.Objects;

public final class ToastMessageCallback implements Handler.Callback {
    public final ToastManager manager;

    @Override
    public final boolean handleMessage(Message message) {
        ToastManager toastManager = this.manager;
        Objects.requireNonNull(toastManager);
        boolean cancelled = false;
        // Other codes return false, so the Handler goes on to its own handleMessage.
        if (message.what != 0) {
            return false;
        }
        ToastManager.ToastRecord toastRecord = (ToastManager.ToastRecord) message.obj;
        synchronized (toastManager.lock) {
            // A record that is neither current nor pending means the timeout is stale, so it is
            // ignored.
            if (toastManager.current == toastRecord || toastManager.pending == toastRecord) {
                cancelled = toastManager.cancelToast(toastRecord);
                KLogger.d("KsToast#ToastManager", "handleTimeout: " + cancelled + " record: " + toastRecord);
            }
        }
        return true;
    }

    public ToastMessageCallback(ToastManager manager) {
        this.manager = manager;
    }
}
