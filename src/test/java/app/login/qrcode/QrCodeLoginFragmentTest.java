/*
 * Binds QrCodeLoginFragment to a page that holds only the QR entry view and the agreement
 * checkbox, along with a LoginFragment and a LoginPageInfo whose source page session id is
 * "session-7". The entry must be hidden when the plugin cannot install. Two quick clicks must log
 * the scan button once, with that session id. An activity result code of 2 must finish the host
 * with result 2.
 */
package app.login.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.kuaishou.llmerchant.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import loginmodel.LoginPageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import testing.Presenters;

/** The "scan to log in" entry of a login page. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeLoginFragmentTest {
    /**
     * Concrete host activity that Robolectric builds for the page.
     */
    public static class LoginPageActivity extends GifshowActivity {
    }

    private GifshowActivity activity;
    private View qrEntry;
    private View agreement;
    private QrCodeLoginFragment presenter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(LoginPageActivity.class).setup().get();
        // The page holds only the two views the presenter looks up by id.
        FrameLayout page = new FrameLayout(activity);
        qrEntry = new View(activity);
        qrEntry.setId(R.id.qr_code_login_layout);
        page.addView(qrEntry);
        agreement = new View(activity);
        agreement.setId(R.id.login_agreement_checkbox);
        page.addView(agreement);
        activity.setContentView(page);

        LoginPageInfo pageInfo = new LoginPageInfo();
        pageInfo.mSourcePageSessionId = "session-7";
        // The presenter is bound with "FRAGMENT" and "LOGIN_PAGE_PARAMS" keys; idling the main
        // looper afterward lets posted work finish before views are checked.
        presenter = Presenters.bind(new QrCodeLoginFragment(), page, "FRAGMENT", new LoginFragment(), "LOGIN_PAGE_PARAMS", pageInfo);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void entryHiddenWhenThePluginCannotInstall() {
        // No QR-login plugin ships with the app and no plugin server is here.
        assertEquals("qrcode_login", QrCodeLoginFragment.LOGIN_TITLE);
        assertEquals(View.GONE, qrEntry.getVisibility());
    }

    @Test
    public void doubleTapLogsTheScanButtonOnce() {
        agreement.setSelected(true);
        // Clears earlier log lines so only those from the clicks are counted.
        ShadowLog.clear();
        // Two clicks in a row, yet only one analytics line naming PAD_SCAN_LOGIN_BUTTON and
        // session-7 may appear.
        qrEntry.performClick();
        qrEntry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int logged = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            if (item.msg.contains("PAD_SCAN_LOGIN_BUTTON") && item.msg.contains("session-7")) {
                logged++;
            }
        }
        assertEquals(1, logged);
        // The plugin does not load, so no login activity starts.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resultTwoFinishesTheHostWithTwo() {
        // Calls the result handler directly with request code 1 and result code 2.
        presenter.activityResultHandler.onActivityResult(1, 2, null);
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());
    }
}
