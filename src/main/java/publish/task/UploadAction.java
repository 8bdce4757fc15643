/*
 * Single-method action with no arguments, no result and no checked exceptions.
 */
package publish.task;

public interface UploadAction {
    void run();
}
