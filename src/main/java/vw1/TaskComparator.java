/*
 * Orders ScheduledTask objects by ascending timeMs, mapping the difference to -1, 0 or 1, so a
 * priority queue's head is the earliest task.
 */
package vw1;

import java.util.Comparator;

public final class TaskComparator implements Comparator {
    public static final TaskComparator INSTANCE = new TaskComparator();

    @Override
    public final int compare(Object first, Object second) {
        long diff = ((TimerModule.ScheduledTask) first).timeMs - ((TimerModule.ScheduledTask) second).timeMs;
        return diff == 0L ? 0 : diff < 0L ? -1 : 1;
    }
}
