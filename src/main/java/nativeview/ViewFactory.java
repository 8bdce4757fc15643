package nativeview;

import android.view.View;

/**
 * Makes the native view that a page names by its native id.
 */
public interface ViewFactory {
  View createView(String nativeId, int perf);
}
