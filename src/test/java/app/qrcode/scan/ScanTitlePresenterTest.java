/*
 * Builds a page with title and tips text views and an input view, and binds ScanTitlePresenter
 * with a ScanParam. A non-empty title replaces the layout's text, an empty description leaves the
 * tips text from the layout as it was, and the hide flag sets the input view to GONE.
 */
package app.qrcode.scan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import params.ScanParam;

import testing.Presenters;

/** The scan page's title, tips and input button, set from the page's ScanParam. */
@RunWith(RobolectricTestRunner.class)
public class ScanTitlePresenterTest {

    /**
     * Creates a text view with the given id and starting text and adds it to the page, so the
     * presenter finds it by id and any text it leaves alone can be compared later.
     */
    private static TextView text(Activity activity, FrameLayout page, int id, String value) {
        TextView view = new TextView(activity);
        view.setId(id);
        view.setText(value);
        page.addView(view);
        return view;
    }

    @Test
    public void scanParamTitleShowsAndEmptyDescriptionKeepsLayoutText() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout page = new FrameLayout(activity);
        TextView title = text(activity, page, R.id.qrcode_title, "Scan");
        TextView tips = text(activity, page, R.id.qrcode_scan_tips, "Put the code in the box");
        View input = new View(activity);
        input.setId(R.id.qr_code_input);
        page.addView(input);
        activity.setContentView(page);

        ScanParam param = new ScanParam();
        param.mScanPageTitle = "Verify";
        // An empty description is expected to leave the tips text unchanged, not to overwrite it
        // with an empty string.
        param.mScanPageDes = "";
        // With this flag set, the test expects the input view to be GONE.
        param.mScanHideLeftBotBtn = true;
        // The param is passed under "KEY_SCAN_PARAM", which is the key the presenter reads it
        // from.
        PresenterV2 root = Presenters.bind(new ScanTitlePresenter(), page, "KEY_SCAN_PARAM", param);
        assertEquals("Verify", title.getText().toString());
        assertEquals("Put the code in the box", tips.getText().toString());
        assertEquals(View.GONE, input.getVisibility());
        root.destroy();
    }
}
