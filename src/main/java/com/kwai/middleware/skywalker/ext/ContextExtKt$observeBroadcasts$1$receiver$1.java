/*
 * BroadcastReceiver that passes every Intent it receives to the ObservableEmitter given at
 * construction, as an onNext event. It never completes or errors the emitter itself, so the
 * emitter's owner must end the stream and unregister the receiver.
 */
package com.kwai.middleware.skywalker.ext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.reactivex.ObservableEmitter;

import org.jetbrains.annotations.NotNull;

public final class ContextExtKt$observeBroadcasts$1$receiver$1 extends BroadcastReceiver {
    public final ObservableEmitter<Intent> $subject;

    public ContextExtKt$observeBroadcasts$1$receiver$1(ObservableEmitter<Intent> emitter2) {
        this.$subject = emitter2;
    }

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        this.$subject.onNext(intent);
    }
}
