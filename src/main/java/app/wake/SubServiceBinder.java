/*
 * Connects to the TranSService sub-service and caches its interface in the static subService
 * field, which SubServiceConnection fills and clears. bindSubService hands a cached interface
 * straight to the callback. Otherwise it starts a bind whose connection delivers the interface
 * later, from a posted task.
 */
package app.wake;

import android.content.Context;
import android.content.Intent;

import azeroth.Azeroth;

import com.k.tran.TranSService;

import matrix.api.SubServiceCallback;
import matrix.service.ISubService;

public final class SubServiceBinder {

    public static boolean bound;

    public static ISubService subService;

    public static final SubServiceBinder INSTANCE = new SubServiceBinder();

    public final void bindSubService(Context context, SubServiceCallback callback) {
        ISubService service = subService;
        // an already connected service is handed out without binding again
        if (service != null) {
            if (callback != null) {
                callback.onServiceAvailable(service);
            }
            return;
        }
        // Each uncached call starts a new bind with a new connection, so calls made before the
        // first connect can each lead to a callback. When bindService throws, the error is only
        // logged and this callback is not called.
        try {
            context.bindService(
                new Intent(context, TranSService.class),
                new SubServiceConnection(context, callback),
                Context.BIND_AUTO_CREATE
            );
        } catch (Throwable e) {
            Azeroth.INSTANCE.getDebugLogger().e("matrix", "ensure sub error", e);
        }
    }
}
