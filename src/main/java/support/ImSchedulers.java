package support;

import io.reactivex.Scheduler;

/**
 * The IM schedulers under the names the group manager uses: group requests run on the IM work
 * scheduler and their callbacks on the result scheduler (imutil.ImSchedulers).
 */
public final class ImSchedulers {
    public static final Scheduler BACKGROUND = imutil.ImSchedulers.workScheduler;
    public static final Scheduler CALLBACK = imutil.ImSchedulers.resultScheduler;

    private ImSchedulers() {
    }
}
