/*
 * Binds WriteOffEntryPresenter to a page holding only the input view, with a given page source.
 * For the "shop" source the entry is visible, and a tap starts a deep-link intent and finishes the
 * activity. For the "kwai_business_authorize" source the entry is hidden.
 */
package app.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import params.ScanParam;

import testing.Presenters;

/** Typing a write-off code by hand from the scan page. */
@RunWith(RobolectricTestRunner.class)
public class WriteOffEntryPresenterTest {

    /**
     * Builds the page with only the input view, binds the presenter with a ScanParam carrying the
     * source, and returns the view so its visibility and clicks can be checked.
     */
    private static View bindEntry(Activity activity, String source) {
        FrameLayout page = new FrameLayout(activity);
        View input = new View(activity);
        input.setId(R.id.qr_code_input);
        page.addView(input);
        activity.setContentView(page);
        ScanParam param = new ScanParam();
        param.mScanPageSource = source;
        Presenters.bind(new WriteOffEntryPresenter(), page, "KEY_SCAN_PARAM", param);
        return input;
    }

    @Test
    public void tapOpensWriteOffPageAndFinishesScanner() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View input = bindEntry(activity, "shop");
        assertEquals(View.VISIBLE, input.getVisibility());
        input.performClick();
        // The started intent's data is compared as one whole string, so the scheme, every query
        // parameter and their order must all match.
        assertEquals("llmerchant://krn?bundleId=SyvoRaMerchantWriteOff&componentName=Number&themeStyle=1",
                shadowOf(activity).getNextStartedActivity().getData().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void authorizedSourceHidesEntry() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // With this source the entry is GONE right after binding, without any tap.
        assertEquals(View.GONE, bindEntry(activity, "kwai_business_authorize").getVisibility());
    }
}
