package krn.pool;

import com.kuaishou.krn.instance.JsFramework;

/**
 * A preload of the pool asked for at scheduledAt, once V8 lite core instances are being dropped
 * (PreloadCallback): it refills the pool's core instances; delaySeconds is how long after the
 * request it may run.
 */
public final class ServiceHolder implements Runnable {
    public final long delaySeconds;
    public final long scheduledAt;
    public final ReactInstancePool pool;

    public ServiceHolder(long delaySeconds, long scheduledAt, ReactInstancePool pool) {
        this.delaySeconds = delaySeconds;
        this.scheduledAt = scheduledAt;
        this.pool = pool;
    }

    @Override
    public void run() {
        long wait = scheduledAt + delaySeconds * 1000L - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        pool.preload(null, JsFramework.REACT);
    }
}
