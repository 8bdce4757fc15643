/*
 * Combines the success, failure and cancel callbacks so one object can receive every outcome.
 */
package tasks;

public interface TaskListener<T> extends OnSuccessListener<T>, OnFailureListener, OnCanceledListener {
}
