/*
 * Runs the wrapped RunnableFuture on the calling thread whenever accept is called.
 * HistoryManagerBase installs it as a doOnSubscribe hook, so the future executes when the load
 * stream is subscribed.
 */
package historycache;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import java.util.concurrent.RunnableFuture;

public final class FutureTaskConsumer implements Consumer {
    public final RunnableFuture futureTask;

    public FutureTaskConsumer(RunnableFuture runnableFuture) {
        this.futureTask = runnableFuture;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        RunnableFuture runnableFuture = this.futureTask;
        Disposable disposable = (Disposable) obj;
        // FutureTask.run does nothing once the task has completed, so a later subscription does
        // not load the cache a second time.
        runnableFuture.run();
    }
}
