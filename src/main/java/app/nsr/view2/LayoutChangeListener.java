/*
 * Reports a view's new bounds to script bindings after each layout pass, serving the owner's
 * onLayout and onNextLayout events.
 */
package app.nsr.view2;

import android.view.View;

import app.util.CleanupHelper;

import java.util.HashMap;
import java.util.Map;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final EventDispatcher2 owner;

    public LayoutChangeListener(EventDispatcher2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (owner.callbackHost == null) {
            return;
        }
        // Both events share one payload whose value holds left, top and size, e.g. left 10 and
        // right 110 give width 100.
        Map<String, Object> data = new HashMap<>();
        Map<String, Object> value = new HashMap<>();
        value.put("left", CleanupHelper.convert(left));
        value.put("top", CleanupHelper.convert(top));
        value.put("width", CleanupHelper.convert(right - left));
        value.put("height", CleanupHelper.convert(bottom - top));
        data.put("value", value);
        if (owner.listensLayout) {
            owner.sender.dispatch(owner.createEvent("onLayout", data));
        }
        if (owner.listensNextLayout) {
            owner.sender.dispatch(owner.createEvent("onNextLayout", data));
            // Dispatches once, then unregisters one onNextLayout binding; the flag and the
            // listener go away only when no binding of that name remains.
            owner.removeEvent("onNextLayout");
        }
    }
}
