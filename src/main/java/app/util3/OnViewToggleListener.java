/*
 * Callback fired with a view and its new on or off state.
 */
package app.util3;

import android.view.View;

public interface OnViewToggleListener {
    void onToggle(View view, boolean on);
}
