/*
 * A nested-scrolling view pager that clips itself to a rounded outline and passes scroll calls
 * through to the current page's content. Its CornerClipHelper keeps a bounds rect that matches the
 * view, or extends past it by the radius on chosen sides. The rect is used as a rounded outline,
 * so only the selected corners show as rounded. Size changes reset the bounds and turn on outline
 * clipping. scrollChildBy and stopChildNestedScroll find the first NestedScrollTarget inside the
 * current page fragment's view and forward the call to it.
 */
package com.kwai.kds.krn.api.page.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

import androidx.fragment.app.Fragment;

import androidx.viewpager.widget.PagerAdapter;

import androidx.annotation.NonNull;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import log.LogHolder;

import nestedpager.NestedScrollViewPager;

import nestedscroll.NestedScrollTarget;

import ui.search.FragmentProvider;

public class KrnMultiTabScrollViewPager extends NestedScrollViewPager {

    /**
     * 4个角处理模式
     */
    public static class CornerMode {
        public static int TOP_LEFT = 1; //左上角
        public static int TOP_RIGHT = 2; //右上角
        public static int BOTTOM_LEFT = 3; //左下角
        public static int BOTTOM_RIGHT = 4; //右下角
        public static int LEFT = 5; //左边2个角
        public static int TOP = 6; //上边2个角
        public static int BOTTOM = 7; //下边2个角
        public static int RIGHT = 8; //右边2个角
        public static int ALL = 0; //4个角
    }
    /**
     * Created in both constructors after their PatchProxy check returns false; ConfigApplyTask
     * sets its radius and corner mode.
     */
    public OutlineDelegate outlineDelegate;

    public KrnMultiTabScrollViewPager(@NonNull Context context) {
        super(context);
        if (PatchProxy.applyVoidOneRefs(context, this, KrnMultiTabScrollViewPager.class, "1")) {
            return;
        }
        outlineDelegate = new CornerClipHelper();
    }

    public KrnMultiTabScrollViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.applyVoidTwoRefs(context, attrs, this, KrnMultiTabScrollViewPager.class, "2")) {
            return;
        }
        outlineDelegate = new CornerClipHelper();
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.applyVoidOneRefs((canvas), this, KrnMultiTabScrollViewPager.class, "3")) {
            return;
        }
        // The clip hooks wrap the drawing of the view itself; dispatchDraw calls them with true
        // around the drawing of the children.
        outlineDelegate.clipBefore(canvas, false);
        super.draw(canvas);
        outlineDelegate.clipAfter(canvas, false);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PatchProxy.applyVoidOneRefs((canvas), this, KrnMultiTabScrollViewPager.class, "4")) {
            return;
        }
        outlineDelegate.clipBefore(canvas, true);
        super.dispatchDraw(canvas);
        outlineDelegate.clipAfter(canvas, true);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (PatchProxy.isSupport(KrnMultiTabScrollViewPager.class) && PatchProxy.applyVoidFourRefs(Integer.valueOf(w), Integer.valueOf(h), Integer.valueOf(oldw), Integer.valueOf(oldh), this, KrnMultiTabScrollViewPager.class, "5")) {
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the outline bounds equal to the new size, and on each size change turns clipping
        // to the outline on.
        outlineDelegate.setSize(w, h);
    }

    @Override
    public void scrollChildBy(int x, int y) {
        if (PatchProxy.applyVoidIntInt(KrnMultiTabScrollViewPager.class, "6", this, x, y)) {
            return;
        }
        // After the pager's own scroll, the same x/y delta goes to the first nested-scroll view of
        // the current page, and only when the adapter is a FragmentSource that has a fragment for
        // that item.
        super.scrollChildBy(x, y);
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof FragmentProvider.FragmentSource) {
            Fragment fragment = ((FragmentProvider.FragmentSource)adapter).getFragment(getCurrentItem());
            if (fragment != null) {
                View nescrollScrollView = findNestedScrollView(fragment.getView());
                if (nescrollScrollView != null) {
                    nescrollScrollView.scrollBy(x, y);
                }
            }
        }
    }

    @Override
    public void stopChildNestedScroll() {
        if (PatchProxy.applyVoid(this, KrnMultiTabScrollViewPager.class, "7")) {
            return;
        }
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof FragmentProvider.FragmentSource) {
            Fragment fragment = ((FragmentProvider.FragmentSource)adapter).getFragment(getCurrentItem());
            if (fragment != null) {
                View nescrollScrollView = findNestedScrollView(fragment.getView());
                // Only a NestedScrollTarget can be stopped; stopNestedScroll is called on it with
                // the argument 1.
                if (nescrollScrollView instanceof NestedScrollTarget) {
                    ((NestedScrollTarget)nescrollScrollView).stopNestedScroll(1);
                }
            }
        }
    }

    /**
     * Depth-first, pre-order search: the root itself if it is a NestedScrollTarget, otherwise the
     * first match among its children in index order. It returns null for a null root or when
     * nothing matches.
     */
    public final View findNestedScrollView(View rootView) {
        Object applyOneRefs = PatchProxy.applyOneRefs(rootView, this, KrnMultiTabScrollViewPager.class, "8");
        if (applyOneRefs != PatchProxyResult.class) {
            return (View) applyOneRefs;
        }
        if (rootView == null) {
            return null;
        }
        if (rootView instanceof NestedScrollTarget) {
            return rootView;
        } else if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)rootView;

            for(int index = 0; index < viewGroup.getChildCount(); ++index) {
                View view = findNestedScrollView(viewGroup.getChildAt(index));
                if (view != null) {
                    return view;
                }
            }
        }

        return null;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.applyVoidIntInt(KrnMultiTabScrollViewPager.class, "9", this, widthMeasureSpec, heightMeasureSpec)) {
            return;
        }
        try {
            // An IllegalStateException thrown during measuring is logged and not rethrown, so it
            // does not leave onMeasure.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IllegalStateException e) {
            LogHolder.logger.logThrowable("KrnMultiTabScrollViewPager", "illegal", e);
        }
    }

    /**
     * 处理裁剪
     */
    public interface OutlineDelegate {

        void setRadius(float radius);

        void setCornerMode(int cornerMode);

        void init();

        void setSize(int w, int h);

        void clipBefore(Canvas canvas, boolean isdispatch);

        void clipAfter(Canvas canvas, boolean isdispatch);
    }


    /**
     * Inner class tied to its pager: getWidth, getHeight, invalidateOutline and setClipToOutline
     * all act on the enclosing view.
     */
    public final class CornerClipHelper implements OutlineDelegate {

        /**
         * The outline rect, which can be larger than the view so that unwanted rounded corners
         * fall outside it.
         */
        public final Rect bounds = new Rect();

        /**
         * Starts at 0, which is CornerMode.ALL, so all four corners are rounded until a mode is
         * set.
         */
        public int cornerMode;

        public float radius = 0;

        /**
         * 外轮廓处理
         */
        public final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                if (PatchProxy.applyVoidTwoRefs((view), (outline), this, getClass(), "1")) {
                    return;
                }
                // Builds the rounded rect from the current bounds and radius each time the outline
                // is requested.
                outline.setRoundRect(bounds, radius);
            }
        };

        /**
         * 设置四个角的半径
         *
         * @param radius 半径
         */
        public void setRadius(float radius) {
            if (PatchProxy.applyVoidFloat(CornerClipHelper.class, "1", this, radius)) {
                return;
            }
            // Resets bounds to the plain view rect without the mode's extension; setCornerMode or
            // setSize applies the extension again.
            bounds.set(0, 0, getWidth(), getHeight());
            this.radius = radius;
            invalidateOutline();
        }

        public void init(){
            if (PatchProxy.applyVoid(this, CornerClipHelper.class, "3")) {
                return;
            }
            // Clipping to the outline only starts here, and in the shown code init is only reached
            // through setSize.
            setClipToOutline(true);
            setOutlineProvider(outlineProvider);
        }

        /**
         * 设置圆角模式
         */
        public void setCornerMode(int mode) {
            if (PatchProxy.applyVoidInt(CornerClipHelper.class, "4", this, mode)) {
                return;
            }
            // Starts again from the view rect, so modes applied one after another do not add their
            // extensions together.
            bounds.set(0, 0, getWidth(), getHeight());
            cornerMode = mode;
            applyCornerMode(mode);
            invalidateOutline();
        }

        // 根据逻辑添加外层矩形范围
        public void applyCornerMode(int mode) {
            if (PatchProxy.applyVoidInt(CornerClipHelper.class, "5", this, mode)) {
                return;
            }
            // Extends the bounds by the radius on the sides whose corners must stay square. For
            // example, a 100x50 view with radius 10 in TOP_LEFT becomes (0,0,110,60). Mode ALL, or
            // any other value, matches no branch and leaves the bounds equal to the view.
            if (mode == CornerMode.TOP_LEFT) {
                //右下角
                bounds.set(bounds.left, bounds.top, (int) (bounds.right + radius), (int) (bounds.bottom + radius));
            } else if (mode == CornerMode.TOP_RIGHT) {
                //左下角
                bounds.set((int) (bounds.left - radius), bounds.top, bounds.right, (int) (bounds.bottom + radius));
            } else if (mode == CornerMode.BOTTOM_LEFT) {
                //右上角
                bounds.set(bounds.left, (int) (bounds.top - radius), (int) (bounds.right + radius), bounds.bottom);
            } else if (mode == CornerMode.BOTTOM_RIGHT) {
                //左上角
                bounds.set((int) (bounds.left - radius), (int) (bounds.top - radius), bounds.right, bounds.bottom);
            } else if (mode == CornerMode.TOP) {
                //下边
                bounds.set(bounds.left, bounds.top, bounds.right, (int) (bounds.bottom + radius));
            } else if (mode == CornerMode.BOTTOM) {
                //上边
                bounds.set(bounds.left, (int) (bounds.top - radius), bounds.right, bounds.bottom);
            } else if (mode == CornerMode.LEFT) {
                //右边
                bounds.set(bounds.left, bounds.top, (int) (bounds.right + radius), bounds.bottom);
            } else if (mode == CornerMode.RIGHT) {
                //左边
                bounds.set((int) (bounds.left - radius), bounds.top, bounds.right, bounds.bottom);
            }
        }

        /**
         * 设置大小，在sizeChanged中调用
         */
        public void setSize(int w, int h) {
            if (PatchProxy.applyVoidIntInt(CornerClipHelper.class, "2", this, w, h)) {
                return;
            }
            // Re-bases the bounds on the new size, then applies the stored mode, which uses the
            // radius that was already set.
            bounds.set(0, 0, w, h);
            applyCornerMode(cornerMode);
            init();
        }

        /**
         * Drawing hooks that this helper leaves empty; its clipping comes from the outline
         * installed in init.
         */
        @Override
        public void clipBefore(Canvas canvas, boolean isDispatchDraw) {

        }

        @Override
        public void clipAfter(Canvas canvas, boolean isDispatchDraw) {

        }
    }
}
