/*
 * Callback that reports an error as an integer code and a message, or signals an empty result.
 */
package app.im.listener;

public interface ErrorListener {


  void onError(int what, String message);

  void onEmpty();

}
