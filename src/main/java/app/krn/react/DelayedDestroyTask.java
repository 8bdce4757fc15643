package app.krn.react;

import com.kuaishou.krn.instance.KrnInstanceUtils;
import com.kuaishou.krn.instance.KrnReactInstance;

/** Destroys an instance that has already left its cache, once the removal delay has passed. */
public final class DelayedDestroyTask implements Runnable {
    public final KrnReactInstance instance;

    public DelayedDestroyTask(KrnReactInstance instance) {
        this.instance = instance;
    }

    @Override
    public void run() {
        KrnInstanceUtils.destroy(instance);
    }
}
