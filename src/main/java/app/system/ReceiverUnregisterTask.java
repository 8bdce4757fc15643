/*
 * An RxJava Action that unregisters a broadcast receiver through UniversalReceiver when run.
 */
package app.system;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.kwai.performance.component.manager.receiver.UniversalReceiver;

import io.reactivex.functions.Action;

import java.util.concurrent.atomic.AtomicReference;

public class ReceiverUnregisterTask implements Action {

    public final Context context;
    public final AtomicReference<BroadcastReceiver> receiver;

    public ReceiverUnregisterTask(Context context, AtomicReference<BroadcastReceiver> receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Reads the AtomicReference when run, so it unregisters whatever receiver was stored last,
        // even one set after construction.
        UniversalReceiver.unregister(context, receiver.get());
    }
}
