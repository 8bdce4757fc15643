/*
 * Holds CompletionHandlers in first-in, first-out order and gives each one the task when drain
 * runs. The deque is created on first add, so a drain before any add returns at once.
 */
package tasks;

import com.google.android.gms.tasks.c_2;

import java.util.ArrayDeque;
import java.util.Queue;

public final class ListenerQueue {
    public final Object lock = new Object();
    public Queue queue;
    public boolean running;

    public ListenerQueue() {
    }

    public final void addListener(@androidx.annotation.NonNull CompletionHandler handler) {
        synchronized (this.lock) {
            if (this.queue == null) {
                this.queue = new ArrayDeque();
            }
            this.queue.add(handler);
        }
    }

    public final void drain(@androidx.annotation.NonNull c_2 task) {
        CompletionHandler handler;
        synchronized (this.lock) {
            // The running flag lets only one drain loop run at a time: a nested or concurrent
            // drain returns at once, and the active loop also picks up handlers added meanwhile
            // because it polls until the queue is empty.
            if (this.queue == null || this.running) {
                return;
            }
            this.running = true;
        }
        while (true) {
            synchronized (this.lock) {
                handler = (CompletionHandler) this.queue.poll();
                if (handler == null) {
                    this.running = false;
                    return;
                }
            }
            // Handlers are called outside the lock, so one can add another handler without
            // blocking; each is removed before it runs, so one add gives at most one call.
            handler.onComplete(task);
        }
    }
}
