/*
 * Receives a task's exception; FailureRunnable checks that it is non-null before calling.
 */
package tasks;

public interface OnFailureListener {
    void onFailure(@androidx.annotation.NonNull Exception exc);
}
