/*
 * Callback contract that delivers a batch of results as one list.
 */
package nsr.callback;

import java.util.List;

public interface ResultListener<T> {
  void onResult(List<T> results);
}
