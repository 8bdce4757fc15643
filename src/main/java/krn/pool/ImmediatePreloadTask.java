package krn.pool;

import com.kuaishou.krn.instance.JsFramework;

/** The immediate refill of the pool once a page took its last ready instance. */
public final class ImmediatePreloadTask implements Runnable {
    public final ReactInstancePool pool;

    public ImmediatePreloadTask(ReactInstancePool pool) {
        this.pool = pool;
    }

    @Override
    public void run() {
        pool.preload(null, JsFramework.REACT);
    }
}
