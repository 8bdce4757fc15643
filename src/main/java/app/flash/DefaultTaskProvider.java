/*
 * Partial TaskProvider whose start and end tasks are null, leaving the idle and clean tasks to
 * subclasses.
 */
package app.flash;

public abstract class DefaultTaskProvider implements TaskProvider {
    @Override
    public Runnable getStartTask() {
        return null;
    }

    @Override
    public Runnable getEndTask() {
        return null;
    }

}
