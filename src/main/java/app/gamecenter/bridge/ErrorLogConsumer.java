/*
 * Failure consumer for the plugin load in GameTaskSelectImageCall. It prints the error's stack
 * trace unless PatchProxy handles it first.
 */
package app.gamecenter.bridge;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.Log;

import io.reactivex.functions.Consumer;

/**
 * 错误日志消费者
 */
public class ErrorLogConsumer implements Consumer {

    public final GameTaskSelectImageCall bridge;

    @Override
    public void accept(Object error) throws Exception {
        // The Consumer is used raw, so the error arrives as an Object and is cast to Throwable.
        Throwable throwable = (Throwable) error;
        if (PatchProxy.applyVoidOneRefs(throwable, this, ErrorLogConsumer.class, "1")) {
            return;
        }
        Log.printStackTrace(throwable);
    }

    public ErrorLogConsumer(GameTaskSelectImageCall gameTaskSelectImageCall) {
        this.bridge = gameTaskSelectImageCall;
    }
}
