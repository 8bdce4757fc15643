/*
 * Single-method callback that receives a Throwable when an error occurs.
 */
package template.update;

public interface ErrorListener {
  void onError(Throwable error);
}
