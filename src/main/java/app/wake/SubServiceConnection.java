/*
 * Service connection that publishes the bound sub-service into SubServiceBinder's static cache and
 * hands it to the stored callback. On connect, it posts the work through ThreadUtils instead of
 * acting inside the framework callback, and converts the binder into an ISubService there. On
 * disconnect, it clears the cache so the next bindSubService call binds afresh.
 */
package app.wake;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import matrix.api.SubServiceCallback;
import matrix.service.ISubService;

import org.jetbrains.annotations.Nullable;

import threads.ThreadUtils;

public final class SubServiceConnection implements ServiceConnection {

        public final Context context;

        public final SubServiceCallback callback;

        @Override
        public void onServiceDisconnected(@Nullable ComponentName name) {
            // Clearing the cache makes later callers rebind instead of receiving a dead interface.
            // No callback is invoked here.
            SubServiceBinder.subService = null;
        }

        public SubServiceConnection(Context context, SubServiceCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void onServiceConnected(@Nullable ComponentName name, @Nullable IBinder binder) {
            ThreadUtils.post(new Runnable() {
                @Override
                public final void run() {
                    ISubService service;
                    // A null binder stores null in the cache, so the callback is skipped and the
                    // next bind attempt starts over.
                    if (binder == null) {
                        service = null;
                    } else {
                        // use the local interface when in the same process, otherwise a remote proxy
                        IInterface localInterface = binder.queryLocalInterface("com.kwai.wake.matrix.ISubService");
                        service = localInterface instanceof ISubService
                                ? (ISubService) localInterface
                                : new ISubService.Stub.Proxy(binder);
                    }
                    SubServiceBinder.subService = service;
                    // The callback receives whatever the static field holds when this task runs.
                    ISubService current = SubServiceBinder.subService;
                    if (current != null && callback != null) {
                        callback.onServiceAvailable(current);
                    }
                }
            });
        }
    }
