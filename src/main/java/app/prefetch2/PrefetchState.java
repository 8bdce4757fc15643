/*
 * Shared prefetch state: one current task item, a synchronized list of pending items, and an
 * active flag.
 */
package app.prefetch2;

import prefetchcore.PrefetchTaskItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrefetchState {

    public static PrefetchState instance;

    public PrefetchTaskItem task;
    public List<PrefetchTaskItem> pendingTasks = Collections.synchronizedList(new ArrayList<>());
    public boolean active = false;

}
