package krnpage;

import android.view.View;

/**
 * A KRN page that can give its native view by id.
 */
public interface KrnPageView {
  View createView(int perf);
}
