/*
 * Carries one view's pending geometry: its tag, parent tag, x, y, width and height, along with the
 * NativeViewHierarchyManager it belongs to and optional slots for the View and its ViewManager.
 * All fields are public and mutable, so holders can change them after construction.
 */
package app.nsr2;

import android.view.View;

import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.ViewManager;
import com.kwai.robust.PatchProxy;

public class NsrPendingViewUpdate {
    public int parentTag;
    public int tag;
    public int x;
    public int y;
    public NativeViewHierarchyManager manager;
    public int width;
    public int height;
    public View view;
    public ViewManager viewManager;

    /**
     * Arguments in order: parent tag, tag, x, y, width, height, hierarchy manager. The
     * view and viewManager fields stay null until a caller sets them.
     */
    public NsrPendingViewUpdate(int parentViewTag, int viewTag, int viewX, int viewY, int viewWidth, int viewHeight, NativeViewHierarchyManager nativeViewHierarchyManager) {
        // Because && short-circuits, the seven boxed arguments are packed into an array only when
        // PatchProxy.isSupport returns true.
        if (PatchProxy.isSupport(NsrPendingViewUpdate.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(parentViewTag), Integer.valueOf(viewTag), Integer.valueOf(viewX), Integer.valueOf(viewY), Integer.valueOf(viewWidth), Integer.valueOf(viewHeight), nativeViewHierarchyManager}, this, NsrPendingViewUpdate.class, "1")) {
            return;
        }
        this.parentTag = parentViewTag;
        this.tag = viewTag;
        this.x = viewX;
        this.y = viewY;
        this.width = viewWidth;
        this.height = viewHeight;
        this.manager = nativeViewHierarchyManager;
    }
}
