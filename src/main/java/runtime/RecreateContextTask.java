package runtime;

import com.facebook.react.ReactInstanceManager;
import com.kuaishou.krn.load.KrnReactContextLoader;

/** Creates (or recreates) the React context on the thread it runs on. */
public class RecreateContextTask implements Runnable {
    private final boolean recreate;
    private final ReactInstanceManager manager;

    public RecreateContextTask(boolean recreate, ReactInstanceManager manager) {
        this.recreate = recreate;
        this.manager = manager;
    }

    @Override
    public void run() {
        KrnReactContextLoader.recreateReactContext(manager, recreate);
    }
}
