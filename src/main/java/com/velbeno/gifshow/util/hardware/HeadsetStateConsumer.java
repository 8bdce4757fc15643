/*
 * Rx consumer whose single shared instance writes the latest plug state into HeadsetState,
 * overwriting the previous value.
 */
package com.velbeno.gifshow.util.hardware;

import headset.HeadsetState;
import io.reactivex.functions.Consumer;

/** Records each headset state the watch reports. */
public final class HeadsetStateConsumer implements Consumer<Boolean> {

    /**
     * Stateless, so one instance serves every subscriber.
     */
    public static final HeadsetStateConsumer INSTANCE = new HeadsetStateConsumer();

    @Override
    public void accept(Boolean pluggedIn) {
        HeadsetState.pluggedIn = pluggedIn;
    }
}
