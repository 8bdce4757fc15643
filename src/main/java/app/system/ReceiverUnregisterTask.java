package app.system;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.kwai.performance.component.manager.receiver.UniversalReceiver;

import in3.a_2;

import java.util.concurrent.atomic.AtomicReference;

public class ReceiverUnregisterTask implements a_2 {

    public final Context context;
    public final AtomicReference<BroadcastReceiver> receiver;

    public ReceiverUnregisterTask(Context context, AtomicReference<BroadcastReceiver> receiver) {
        this.context = context;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // The receiver is read at run time, not at construction, so a value set later on the
        // shared reference is used.
        UniversalReceiver.f(context, receiver.get());
    }
}
