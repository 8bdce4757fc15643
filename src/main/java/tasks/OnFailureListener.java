package tasks;

/**
 * Receives the exception read from the task. ContinuationCompletion forwards it into its own task.
 */
public interface OnFailureListener {
    void onFailure(@f0.a_2 Exception exc);
}
