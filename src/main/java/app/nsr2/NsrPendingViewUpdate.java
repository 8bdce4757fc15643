package app.nsr2;

import android.view.View;

import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.ViewManager;
import com.kwai.robust.PatchProxy;

public class NsrPendingViewUpdate {
    public int left;
    public int top;
    public int width;
    public int height;
    public NativeViewHierarchyManager hierarchyManager;
    public int indexInParent;
    public int depth;
    public View view;
    public ViewManager viewManager;

    /**
     * Arguments in order: left, top, width, height, index in parent, depth, hierarchy manager. The
     * view and viewManager fields stay null until a caller sets them.
     */
    public NsrPendingViewUpdate(int i, int i2, int i3, int i4, int i5, int i6, NativeViewHierarchyManager nativeViewHierarchyManager) {
        // The boxed argument array is built only when isSupport is true, because &&
        // short-circuits.
        if (PatchProxy.isSupport(NsrPendingViewUpdate.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), nativeViewHierarchyManager}, this, NsrPendingViewUpdate.class, "1")) {
            return;
        }
        this.left = i;
        this.top = i2;
        this.width = i3;
        this.height = i4;
        this.indexInParent = i5;
        this.depth = i6;
        this.hierarchyManager = nativeViewHierarchyManager;
    }
}
