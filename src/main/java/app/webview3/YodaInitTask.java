/*
 * Runnable that wires the Yoda web framework into the app: it switches on the Yoda API with its
 * callback, adds a memory-pressure listener, listens for power-save mode broadcasts and routes
 * YodaBusEvent posts to a consumer on the main scheduler.
 */
package app.webview3;

import android.app.Application;
import android.content.IntentFilter;

import com.kwai.performance.component.manager.receiver.UniversalReceiver;
import com.kwai.performance.overhead.memory.monitor.pressure.MemoryPressureMonitor;
import com.kwai.robust.PatchProxy;
import com.kwai.yoda.Yoda;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.webview.yoda.utils.YodaApiCallback;
import com.velbeno.gifshow.webview.yoda.utils.YodaEventConsumer;
import com.velbeno.gifshow.webview.yoda.utils.YodaMemoryPressureListener;
import com.velbeno.gifshow.webview.yoda.utils.YodaUtils$3;
import com.velbeno.gifshow.webview.yoda.utils.YodaWebUtils;

import event.YodaBusEvent;

import route.RouteDefinition;

import webutils.Logger2;

public final class YodaInitTask implements Runnable {
    public final Application application;

    public YodaInitTask(Application application) {
        this.application = application;
    }

    @Override
    public final void run() {
        Application application = this.application;
        // applyVoid returns true when a hook has handled this step, and the API settings are then
        // left untouched.
        if (!PatchProxy.applyVoid(null, YodaWebUtils.class, "12")) {
            Yoda.get().getYodaApi().enabled = true;
            Yoda.get().getYodaApi().callback = YodaApiCallback.INSTANCE;
        }
        MemoryPressureMonitor monitor = MemoryPressureMonitor.Companion.get();
        YodaMemoryPressureListener listener = YodaMemoryPressureListener.INSTANCE;
        // Adds under the list's own lock, so it does not race other code that synchronizes on
        // monitor.listeners.
        synchronized (monitor.listeners) {
            monitor.listeners.add(listener);
        }
        UniversalReceiver.register(application, new YodaUtils$3(), new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"));
        // Stream errors go to Logger2.logError; under Rx rules an error still ends this
        // subscription.
        RxBus.INSTANCE.toObservable(YodaBusEvent.class).observeOn(RouteDefinition.mainScheduler).subscribe(YodaEventConsumer.INSTANCE, Logger2::logError);
    }
}
