/*
 * Runnable that captures a context and an EnableSubServiceCallback. When run, it asks
 * SubServiceBinder to bind the sub-service with them, so the bind can be scheduled as a task.
 */
package app.wake;

import android.content.Context;

public final class BindRunnable implements Runnable {

    public final Context context;

    public final EnableSubServiceCallback callback;

    @Override
    public final void run() { SubServiceBinder.INSTANCE.bindSubService(context, callback); }

    public BindRunnable(Context context, EnableSubServiceCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
