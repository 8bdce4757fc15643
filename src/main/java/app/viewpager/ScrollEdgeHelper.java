/*
 * Checks the attached children of a LinearLayoutManager in two ways: whether any child's view
 * subtree has a LayoutTransition that is changing layout, and whether the children, margins
 * included, tile the main axis without gaps. isAtScrollEnd combines the two results.
 */
package app.viewpager;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.Arrays;
import java.util.Comparator;

public final class ScrollEdgeHelper {
    /**
     * Shared all-zero margins used for children whose layout params carry no margins, so their raw
     * edges are measured; nothing modifies it after the static block.
     */
    public static final ViewGroup.MarginLayoutParams emptyMargins = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT);

    static {
        emptyMargins.setMargins(0, 0, 0, 0);
    }

    public LinearLayoutManager layoutManager;

    public ScrollEdgeHelper(@androidx.annotation.NonNull LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Searches the whole subtree depth-first and stops at the first ViewGroup whose transition
     * reports a change; a view that is not a ViewGroup returns false.
     */
    public static boolean isChangingLayout(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (isChangingLayout(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isAnyChildChanging() {
        int childCount = this.layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (isChangingLayout(this.layoutManager.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    // True when the children, sorted by start, touch each other without gaps or overlaps
    // and start at or before the layout's origin.
    public final boolean isFullyAligned() {
        int childCount = this.layoutManager.getChildCount();
        // A layout with no children counts as aligned.
        if (childCount == 0) {
            return true;
        }
        // Orientation 0 is LinearLayoutManager's horizontal, so left and right edges are compared;
        // otherwise top and bottom edges are.
        boolean horizontal = this.layoutManager.getOrientation() == 0;
        int[][] bounds = new int[childCount][2];
        for (int i = 0; i < childCount; i++) {
            View child = this.layoutManager.getChildAt(i);
            if (child == null) {
                throw new IllegalStateException("null view contained in the view hierarchy");
            }
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            ViewGroup.MarginLayoutParams margins;
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                margins = (ViewGroup.MarginLayoutParams) layoutParams;
            } else {
                margins = emptyMargins;
            }
            if (horizontal) {
                bounds[i][0] = child.getLeft() - margins.leftMargin;
                bounds[i][1] = child.getRight() + margins.rightMargin;
            } else {
                bounds[i][0] = child.getTop() - margins.topMargin;
                bounds[i][1] = child.getBottom() + margins.bottomMargin;
            }
        }
        Arrays.sort(bounds, new Comparator<int[]>() {
            @Override
            public int compare(int[] first, int[] second) {
                return first[0] - second[0];
            }
        });
        // Each end must equal the next start exactly: [0,100] and [100,200] pass, while [0,100]
        // and [110,200] fail on the 10-pixel gap.
        for (int i = 1; i < childCount; i++) {
            if (bounds[i - 1][1] != bounds[i][0]) {
                return false;
            }
        }
        // For example, [-50,50], [50,150] and [150,250] give a first size of 100, a start of -50
        // <= 0 and an end of 250 >= 100, so the result is true; a single child [0,100] also
        // passes.
        int firstChildSize = bounds[0][1] - bounds[0][0];
        return bounds[0][0] <= 0 && bounds[childCount - 1][1] >= firstChildSize;
    }

    public boolean isAtScrollEnd() {
        // Returns true only when some child subtree is changing layout and it is not the case that
        // the children are aligned with more than one of them present.
        if ((isFullyAligned() && this.layoutManager.getChildCount() > 1) || !isAnyChildChanging()) {
            return false;
        }
        return true;
    }
}
