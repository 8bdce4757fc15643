/*
 * Global layout callback with an empty body, shared through one static instance that
 * AgentListAdapter registers on the first merchant id view at each bind.
 */
package merchant.agent;

import android.view.ViewTreeObserver;

public final class EmptyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final EmptyLayoutListener instance = new EmptyLayoutListener();

    @Override
    public final void onGlobalLayout() {
    }
}
