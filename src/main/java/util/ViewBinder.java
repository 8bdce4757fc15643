package util;

import android.view.View;

/**
 * Looks up the views a presenter or fragment binds, by id under a root view, and sets click
 * listeners on them.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    /** The view with the id under root (root itself if it has the id), or null. */
    public static <T extends View> T findView(View root, int id) {
        return root == null ? null : (T) root.findViewById(id);
    }

    public static <T extends View> T bind(View root, int id) {
        return findView(root, id);
    }

    public static <T extends View> T bindWidget(View root, int id) {
        return findView(root, id);
    }

    public static <T extends View> T bindViewById(View root, int id) {
        return findView(root, id);
    }

    public static <T extends View> T find(View root, int id) {
        return findView(root, id);
    }

    public static <T extends View> T findById(View root, int id) {
        return findView(root, id);
    }

    /** Sets listener on each view of ids under root that exists. */
    public static void bindClick(View root, View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            View view = findView(root, id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void bindClickListener(View root, View.OnClickListener listener, int... ids) {
        bindClick(root, listener, ids);
    }
}
