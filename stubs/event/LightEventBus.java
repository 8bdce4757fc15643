// Stands in for the IM SDK's light event bus (not served by any registry): hands each event to the
// app's RxBus.
package event;

import com.velbeno.gifshow.util.rx.RxBus;

public final class LightEventBus {
    private LightEventBus() {
    }

    public static void post(Object event) {
        RxBus.INSTANCE.post(event);
    }
}
