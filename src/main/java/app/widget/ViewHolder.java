/*
 * Caches a list row's child views: from returns the holder already stored in the row's tag or
 * makes and stores one, and findViewById searches the row's tree once per id, then answers from
 * the cache.
 */
package app.widget;

import android.util.SparseArray;
import android.view.View;

/** Caches the child views of a list row, kept in the row's tag. */
public class ViewHolder {
    private final View mRoot;
    private final SparseArray<View> mViews = new SparseArray<>();

    private ViewHolder(View root) {
        mRoot = root;
    }

    public static ViewHolder from(View root) {
        Object tag = root.getTag();
        // Any other tag object is replaced by the new holder.
        if (tag instanceof ViewHolder) {
            return (ViewHolder) tag;
        }
        ViewHolder holder = new ViewHolder(root);
        root.setTag(holder);
        return holder;
    }

    public View findViewById(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mRoot.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }
}
