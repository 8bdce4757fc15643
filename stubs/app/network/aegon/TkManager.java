// Stands in for the Tachikoma template engine (a JS template renderer that is not rebuilt here):
// a template's view is a plain view of the poster size, handed to the view callback.
package app.network.aegon;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

/** Renders the views of one template. */
public class TkManager {
    public static final int VIEW_WIDTH = 720;
    public static final int VIEW_HEIGHT = 1280;

    public final String templateId;
    private boolean destroyed;

    public TkManager(String templateId) {
        this.templateId = templateId;
    }

    /** Makes the view named viewKey; a missing activity or a destroyed manager fails instead. */
    public void createView(Activity activity, String bundleId, TkListener listener, String viewKey,
            TkViewCallback callback) {
        if (activity == null || destroyed) {
            listener.onFailed(new IllegalStateException("no activity for template " + templateId + " view " + viewKey));
            return;
        }
        FrameLayout view = new FrameLayout(activity);
        view.setBackgroundColor(Color.WHITE);
        view.setLayoutParams(new FrameLayout.LayoutParams(VIEW_WIDTH, VIEW_HEIGHT));
        callback.onViewCreated(view);
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }
}
