/*
 * Tracks touch and page position for a pager: the current, last and committed page, a default and
 * an optional forced target page, and a scale range. onTouchDown records the touch point and takes
 * a snapshot of the current page. isPageChanged later reports whether the page has moved since
 * that touch.
 */
package app.pager;

import android.graphics.PointF;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public class PagerState {
    public float startX;
    public float startY;
    public int defaultPage;
    public int initialPage;
    public PointF touchPoint;
    public int pageIndex;
    public int lastPageIndex;
    public int committedPage;
    public float minScale;
    public float maxScale;
    public boolean touchDown;
    public int forcedPage;
    public int scrollMode;

    public PagerState() {
        // If PatchProxy handles the call, the rest of the constructor is skipped. Every field then
        // keeps its Java default, which leaves touchPoint null.
        if (PatchProxy.applyVoid(this, PagerState.class, "1")) {
            return;
        }
        this.initialPage = 0;
        this.touchPoint = new PointF();
        this.pageIndex = 0;
        this.lastPageIndex = 0;
        this.committedPage = 0;
        this.minScale = 1.2f;
        this.maxScale = 1.7f;
        this.touchDown = false;
        // A value of -1 means no forced page, so getTargetPage falls back to defaultPage.
        this.forcedPage = -1;
        this.scrollMode = 0;
    }

    public int getPageIndex() {
        return this.pageIndex;
    }

    public int getLastPageIndex() {
        return this.lastPageIndex;
    }

    // A non-negative forced page takes precedence over the default one.
    public int getTargetPage() {
        int i = this.forcedPage;
        return i >= 0 ? i : this.defaultPage;
    }

    public int getInitialPage() {
        return this.initialPage;
    }

    public boolean isPastFirstPage() {
        return this.pageIndex > 0;
    }

    public boolean isPageChanged() {
        return this.pageIndex != this.committedPage;
    }

    public boolean isOnFirstPage() {
        return this.pageIndex == 0;
    }

    public boolean isPastTargetPage() {
        Object apply = PatchProxy.apply(this, PagerState.class, "11");
        // For example, forcedPage -1, defaultPage 2 and pageIndex 3 give true. With forcedPage 4,
        // the same index gives false.
        return apply != PatchProxyResult.class ? ((Boolean) apply).booleanValue() : this.pageIndex > getTargetPage();
    }

    public boolean isTouchDown() {
        return this.touchDown;
    }

    public void onTouchDown(float x, float y) {
        if (PatchProxy.applyVoidFloatFloat(PagerState.class, "3", this, x, y)) {
            return;
        }
        this.touchDown = true;
        // This is the page at the start of the touch, which isPageChanged compares against.
        this.committedPage = this.pageIndex;
        this.touchPoint.set(x, y);
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }
}
