package app.krn.perf;

import com.kuaishou.krn.prerequest.PreRequestManager;

/**
 * With network optimization off, only sets up the KRN pre-request manager (its optimizer and
 * configs) after launch, without pre-requesting.
 */
public final class PreRequestInitialTask implements Runnable {
    public static final PreRequestInitialTask INSTANCE = new PreRequestInitialTask();

    private PreRequestInitialTask() {
    }

    @Override
    public void run() {
        PreRequestManager.getInstance();
    }
}
