package krn.pool;

import com.kuaishou.krn.instance.JsFramework;

/** The delayed refill of the pool after a page took a preloaded instance. */
public final class PreloadTask implements Runnable {
    public final ReactInstancePool pool;

    public PreloadTask(ReactInstancePool pool) {
        this.pool = pool;
    }

    @Override
    public void run() {
        pool.preload(null, JsFramework.REACT);
    }
}
