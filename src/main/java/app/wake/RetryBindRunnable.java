/*
 * Does exactly what BindRunnable does. When run, it hands its captured context and
 * EnableSubServiceCallback to SubServiceBinder.bindSubService, so a repeated bind attempt can be
 * posted as a task.
 */
package app.wake;

import android.content.Context;

public final class RetryBindRunnable implements Runnable {

    public final Context context;

    public final EnableSubServiceCallback callback;

    @Override
    public final void run() { SubServiceBinder.INSTANCE.bindSubService(context, callback); }

    public RetryBindRunnable(Context context, EnableSubServiceCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
