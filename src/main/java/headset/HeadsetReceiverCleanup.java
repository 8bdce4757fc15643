/*
 * Holds a context and a shared receiver slot. When the disposal action runs, it takes the receiver
 * out of the slot and unregisters it from that context.
 */
package headset;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.functions.Action;

/** Unregisters the headset receiver when its watch is disposed. */
public final class HeadsetReceiverCleanup implements Action {

    public final Context context;
    public final AtomicReference<BroadcastReceiver> reference;

    public HeadsetReceiverCleanup(Context context, AtomicReference<BroadcastReceiver> reference) {
        this.context = context;
        this.reference = reference;
    }

    @Override
    public void run() {
        // Clearing the slot while reading it means a second or concurrent run gets null and skips
        // unregistering a receiver that is already gone.
        BroadcastReceiver receiver = reference.getAndSet(null);
        if (receiver != null) {
            context.unregisterReceiver(receiver);
        }
    }
}
