package ui.search;

import android.view.View;

/**
 * Told of a view and whether it is now gone.
 */
public interface ViewStateListener {
    void onStateChanged(@f0.a_2 View view,  boolean gone);
}
