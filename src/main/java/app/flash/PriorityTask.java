/*
 * Sorts tasks by reversed Flash.Priority order: the priority that compares greater comes first.
 */
package app.flash;

public abstract class PriorityTask implements FlashTask {
    @Override
    public int compareTo(FlashTask o) {
        FlashTask task = o;
        return Integer.compare(0, priority().compareTo(task.priority()));
    }
}
