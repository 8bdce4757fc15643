package krnenv;

import com.kuaishou.krn.KrnManager;

/**
 * The start-up work of KRN that may run off the main thread: starting the JS runtime early.
 */
public class KrnInitAsyncTask implements Runnable {
    public final KrnManager manager;

    public KrnInitAsyncTask(KrnManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.preStartJsRuntime();
    }
}
