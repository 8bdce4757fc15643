package nestedscroll;

import androidx.core.view.NestedScrollingChild2;

/** A scrolling view inside a pager page that takes part in nested scrolling with a collapsing header. */
public interface NestedScrollTarget extends NestedScrollingChild2 {
}
