/*
 * Notified at the start and end of a range, each time with its left and right bounds.
 */
package snackbar;

public interface RangeListener {
  void onRangeStart(int left, int right);

  void onRangeEnd(int left, int right);
}
