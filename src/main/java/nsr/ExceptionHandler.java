/*
 * Contract for a single callback that receives an Exception to handle.
 */
package nsr;

public interface ExceptionHandler {
    void handleException(Exception exc);
}
