package com.velbeno.gifshow.util.hardware;

import headset.HeadsetState;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Keeps the headset watch as it starts, so it is started only once. */
public final class HeadsetSubscribeAction implements Consumer<Disposable> {

    public static final HeadsetSubscribeAction INSTANCE = new HeadsetSubscribeAction();

    @Override
    public void accept(Disposable disposable) {
        HeadsetState.subscription = disposable;
    }
}
