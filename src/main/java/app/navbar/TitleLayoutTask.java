/*
 * Runnable that fits a navigation bar's title between its side views after they have widths. It
 * then sets the title text, color and style. It sums the visible widths on each side, reserves
 * twice the wider sum, and gives the title the remaining content width, hiding it when nothing
 * remains.
 */
package app.navbar;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import krn.container.KrnContainerUtils;

import me1.NavBarConfig;


import app.util3.ResUtil;

import com.kwai.kds.krn.api.page.view.KrnBottomSheetNavigationBar;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import util.ActivityUtils;
import com.kuaishou.llmerchant.R;

public final class TitleLayoutTask implements Runnable {
    public final KrnBottomSheetNavigationBar navBar;
    public final NavBarConfig state;

    public TitleLayoutTask(KrnBottomSheetNavigationBar navBar, NavBarConfig pageTrackerCache) {
        this.navBar = navBar;
        this.state = pageTrackerCache;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.applyVoid(this, TitleLayoutTask.class, "1")) {
            return;
        }
        int dimensionPixelSize = ResUtil.getDimensionPixelSize(R.dimen.krn_nav_bar_item_gap);
        int width = 0;
        // Non-visible views count as zero. Each visible view adds its width, and all except the
        // outermost leftStartView and rightEndView also add one item gap.
        int width2 = navBar.leftStartView.getVisibility() == View.VISIBLE ? navBar.leftStartView.getWidth() : 0;
        int width3 = navBar.leftMiddleView.getVisibility() == View.VISIBLE ? navBar.leftMiddleView.getWidth() + dimensionPixelSize : 0;
        int width4 = navBar.leftEndView.getVisibility() == View.VISIBLE ? navBar.leftEndView.getWidth() + dimensionPixelSize : 0;
        int width5 = navBar.rightStartView.getVisibility() == View.VISIBLE ? navBar.rightStartView.getWidth() + dimensionPixelSize : 0;
        int width6 = navBar.rightMiddleView.getVisibility() == View.VISIBLE ? navBar.rightMiddleView.getWidth() + dimensionPixelSize : 0;
        if (navBar.rightEndView.getVisibility() == View.VISIBLE) {
            width = navBar.rightEndView.getWidth();
        }
        // The title stays centered, so the wider side is reserved on both sides
        int sideWidth = Math.max(width2 + width3 + width4, width5 + width6 + width) * 2;
        // For example, content 1080 wide with no padding, a left sum of 120 and a right sum of 200
        // reserves 400 and leaves a title max width of 680.
        int maxWidth = navBar.contentLayout.getWidth() - navBar.contentLayout.getPaddingLeft()
                - navBar.contentLayout.getPaddingRight() - sideWidth;
        // A zero or negative remainder hides the title with GONE instead of applying an unusable
        // width.
        if (maxWidth > 0) {
            navBar.titleView.setMaxWidth(maxWidth);
            navBar.titleView.setVisibility(View.VISIBLE);
        } else {
            navBar.titleView.setVisibility(View.GONE);
        }
        navBar.titleView.setText(state.getTitle());
        TextView textView = navBar.titleView;
        NavBarConfig pageTrackerCache = navBar.pageState;
        // Unless a patch supplies it, the color is #FFE6E6E6 when isDarkModeSupported holds for
        // navBar.pageState, not the passed config, and #FF222222 otherwise.
        Object color = PatchProxy.applyOneRefs(pageTrackerCache, null, KrnContainerUtils.class, "6");
        textView.setTextColor(color != PatchProxyResult.class ? ((Number) color).intValue()
                : KrnContainerUtils.isDarkModeSupported(pageTrackerCache) ? Color.parseColor("#FFE6E6E6")
                        : Color.parseColor("#FF222222"));
        ActivityUtils.applyStyle(navBar.titleView, 0, false);
    }
}
