/*
 * Callback for a newly shown drawable and for a change of index.
 */
package ui.search;

import android.graphics.drawable.Drawable;

public interface OnImageChangedListener {
    void onDrawableChanged(Drawable drawable);

    void onIndexChanged(int index);
}
