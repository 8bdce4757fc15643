package com.velbeno.gifshow.util.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Emits whether a headset is plugged in each time the system tells (ACTION_HEADSET_PLUG, sticky,
 * so the current state comes first). The receiver is kept in the reference for its cleanup.
 */
public final class HeadsetPlugMonitor$3 implements ObservableOnSubscribe<Boolean> {

    public final AtomicReference<BroadcastReceiver> reference;
    public final boolean emitCurrent;
    public final Context context;

    public HeadsetPlugMonitor$3(AtomicReference<BroadcastReceiver> reference, boolean emitCurrent, Context context) {
        this.reference = reference;
        this.emitCurrent = emitCurrent;
        this.context = context;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (emitCurrent || !isInitialStickyBroadcast()) {
                    emitter.onNext(intent.getIntExtra("state", 0) == 1);
                }
            }
        };
        reference.set(receiver);
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }
}
