package com.kwai.middleware.skywalker.ext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import reactive.Emitter2;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards every received Intent to the emitter unchanged and does no filtering of its own.
 */
public final class ContextExtKt$observeBroadcasts$1$receiver$1 extends BroadcastReceiver {
    public final Emitter2 $subject;

    public ContextExtKt$observeBroadcasts$1$receiver$1(Emitter2 emitter2) {
        this.$subject = emitter2;
    }

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        this.$subject.onNext(intent);
    }
}
