/*
 * Holds a publicly assigned list of runnables, null until it is set.
 */
package app.util3;

import java.util.List;

public class PendingRunnableHolder {

    public List<Runnable> pendingTasks;

}
