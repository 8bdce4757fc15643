/*
 * Callback reporting a view and whether it is now gone.
 */
package ui.search;

import android.view.View;

public interface ViewStateListener {
    void onStateChanged(@androidx.annotation.NonNull View view,  boolean gone);
}
