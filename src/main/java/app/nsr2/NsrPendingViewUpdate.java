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
    public NsrPendingViewUpdate(int i, int i2, int i3, int i4, int i5, int i6, NativeViewHierarchyManager nativeViewHierarchyManager) {
        // The boxed argument array is built only when isSupport is true, because &&
        // short-circuits.
        if (PatchProxy.isSupport(NsrPendingViewUpdate.class) && PatchProxy.applyVoid(new Object[]{Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Integer.valueOf(i4), Integer.valueOf(i5), Integer.valueOf(i6), nativeViewHierarchyManager}, this, NsrPendingViewUpdate.class, "1")) {
            return;
        }
        this.parentTag = i;
        this.tag = i2;
        this.x = i3;
        this.y = i4;
        this.width = i5;
        this.height = i6;
        this.manager = nativeViewHierarchyManager;
    }
}
