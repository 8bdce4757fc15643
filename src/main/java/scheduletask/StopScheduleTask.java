package scheduletask;

import com.kwai.library.wolverine.schedule.WolverineActionScheduleHandler;

/**
 * Stops a schedule handler whose last action was removed.
 */
public final class StopScheduleTask implements Runnable {

    public final WolverineActionScheduleHandler handler;

    public StopScheduleTask(WolverineActionScheduleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.stop();
    }
}
