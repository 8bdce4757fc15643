package wolverine;

import android.content.Context;

import io.reactivex.Scheduler;

/**
 * What the host gives the Wolverine performance-level library: its context, the scheduler for
 * background refreshes, and whether the library is on.
 */
public interface ServiceHolder {

    Context getContext();

    Scheduler getScheduler();

    boolean isEnabled();
}
