package com.velbeno.gifshow.webview.yoda.utils;

import event.YodaBusEvent;
import io.reactivex.functions.Consumer;
import jsbridge.EventBridgeImpl;

/**
 * Hands each global event posted on the bus to every open page.
 */
public final class YodaEventConsumer implements Consumer<YodaBusEvent> {
    public static final YodaEventConsumer INSTANCE = new YodaEventConsumer();

    @Override
    public void accept(YodaBusEvent event) {
        new EventBridgeImpl().dispatchGlobalEvent(event.type, event.data, false, null);
    }
}
