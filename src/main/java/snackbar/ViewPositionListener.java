/*
 * Receives a child view with its left, top, right and bottom edges on a layout change.
 */
package snackbar;

import android.view.View;

public interface ViewPositionListener {
  void onLayoutChanged(View child, int left, int top, int right, int bottom);
}
