/*
 * Reports the end of an operation: success with no value, or failure with an exception.
 */
package ui.contract;

public interface ResultCallback {

	void onSuccess();

	void onError(Exception errorMessage);
}
