/*
 * Opens the scan screen with ScanScreen.open, finds the tab strip and the pager in the manager
 * fragment, and taps the goods tab found by its label text. After the main looper idles, four
 * things must hold. The tapped item's centre matches the strip's centre. The pager is on page 1.
 * The scan state's page is COMMODITY_SEARCH. The scan page no longer reports itself selected.
 */
package qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kuaishou.llmerchant.R;
import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.data.QRCodePage;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.ScanScreen;
import testing.Views;

/** The scan manager page's tab strip: a tapped item moves to the middle and the pager shows its page. */
@RunWith(RobolectricTestRunner.class)
public class QrCarouselPresenterTest {

    @Test
    public void tappingATabItemCentresItAndSwitchesThePager() {
        QRCodeScanActivity activity = ScanScreen.open();
        QRCodeManagerFragment manager = (QRCodeManagerFragment) activity.contentFragment;
        RecyclerView strip = manager.getView().findViewById(R.id.recycler_view);
        ViewPager pager = manager.getView().findViewById(R.id.view_pager);
        // The label is a child of the item view, so its parent gives the adapter position.
        int position = strip.getChildAdapterPosition((View) Views.text(strip, "商品").getParent());

        strip.getLayoutManager().findViewByPosition(position).performClick();
        // Idling lets posted scroll and page work run before the checks.
        ShadowLooper.idleMainLooper();

        // The item is looked up again after the scroll rather than kept from before the tap.
        View item = strip.getLayoutManager().findViewByPosition(position);
        // Centres are compared in whole pixels: half the strip's width against the item's left
        // edge plus half its width.
        assertEquals(strip.getWidth() / 2, item.getLeft() + item.getWidth() / 2);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(QRCodePage.COMMODITY_SEARCH, manager.getScanState().page);
        assertFalse(ScanScreen.scanPage(activity).isPageSelected());
    }
}
