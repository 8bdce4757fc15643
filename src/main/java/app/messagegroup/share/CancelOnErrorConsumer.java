/*
 * Reports a TaskResult built with code 499 to the held RouteResultListener whenever accept is
 * called, and ignores the value it receives.
 */
package app.messagegroup.share;

import routeresult.TaskResult;
import app.router.RouteResultListener;

public final class CancelOnErrorConsumer implements io.reactivex.functions.Consumer {
    public final RouteResultListener listener;

    public CancelOnErrorConsumer(RouteResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        this.listener.onResult(new TaskResult(499));
    }
}
