/*
 * Wraps broadcast receiver registration in an RxJava Observable. Because the work sits inside
 * create, nothing is registered until someone subscribes, and each subscriber registers a receiver
 * of its own.
 */
package com.kwai.middleware.skywalker.ext;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;

public final class ContextExtKt {
    private ContextExtKt() {
    }

    /** Emits each broadcast that matches filter while subscribed; unregisters on dispose. */
    public static Observable<Intent> observeBroadcasts(Context context, IntentFilter filter) {
        return Observable.create(emitter -> {
            ContextExtKt$observeBroadcasts$1$receiver$1 receiver = new ContextExtKt$observeBroadcasts$1$receiver$1(emitter);
            context.registerReceiver(receiver, filter);
            // The cancellable is set after registering, so disposing a subscription unregisters
            // exactly the receiver that subscription registered.
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        });
    }
}
