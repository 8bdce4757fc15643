/*
 * Receives a view when it is attached to or detached from a window.
 */
package snackbar;

import android.view.View;

public interface AttachStateListener {
  void onViewAttachedToWindow(View v);

  void onViewDetachedFromWindow(View v);
}
