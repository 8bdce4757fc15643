package androidx.core.view;

/**
 * How a tab container's pager scrolls between pages.
 */
public class ScrollStrategy {
}
