/*
 * Declares a single call to cancel the normal tasks held under a long id.
 */
package app.tordania;

public interface TaskCanceller {
    void cancelNormalTasks(long id);
}
