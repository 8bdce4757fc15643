/*
 * Callback that reports either a string result or an error message.
 */
package app.callback7;

public interface StringCallback {

  void onSuccess(String result);

  void onError(String message);
}
