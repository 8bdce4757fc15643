/*
 * Lays out a KrnBottomSheetNavigationBar at a fixed width with three side views shown, then runs
 * TitleLayoutTask with a NavBarConfig title. The task gives the title the room left after
 * reserving the wider side's width on both ends and the padding. It also sets the title's text and
 * color, and hides the title when no room is left.
 */
package app.navbar;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;

import com.kwai.kds.krn.api.page.view.KrnBottomSheetNavigationBar;

import me1.NavBarConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TitleLayoutTaskTest {

    private static KrnBottomSheetNavigationBar laidOut(int width) {
        KrnBottomSheetNavigationBar bar = new KrnBottomSheetNavigationBar(RuntimeEnvironment.getApplication());
        bar.leftStartView.setVisibility(View.VISIBLE);
        bar.leftMiddleView.setVisibility(View.VISIBLE);
        bar.rightEndView.setVisibility(View.VISIBLE);
        // The bar is measured EXACTLY at the given width and 44 px tall, then laid out, so the
        // side views have widths the task can read.
        bar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(44, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, width, 44);
        return bar;
    }

    @Test
    public void titleFitsBetweenTheWiderSideOrHides() {
        NavBarConfig config = new NavBarConfig();
        config.titleText = "Shop settings";
        // mdpi: buttons 24, gap 8, padding 16. Left 24 + (24 + 8) = 56 is the wider side, so
        // 360 - 32 - 2 * 56 = 216 is left for the title.
        KrnBottomSheetNavigationBar bar = laidOut(360);
        new TitleLayoutTask(bar, config).run();
        assertEquals(216, bar.titleView.getMaxWidth());
        assertEquals("Shop settings", bar.titleView.getText().toString());
        assertEquals(View.VISIBLE, bar.titleView.getVisibility());
        assertEquals(Color.parseColor("#FF222222"), bar.titleView.getCurrentTextColor());

        // At 140 px the room is 140 - 32 - 112 = -4, below zero, so the title is hidden.
        KrnBottomSheetNavigationBar narrow = laidOut(140);
        new TitleLayoutTask(narrow, config).run();
        assertEquals(View.GONE, narrow.titleView.getVisibility());
    }
}
