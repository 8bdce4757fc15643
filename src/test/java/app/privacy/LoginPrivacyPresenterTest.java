/*
 * Inflates the login protocol row and binds LoginPrivacyPresenter with page info (source 97,
 * session "s-1") and a resume subject. Tests drive it through clicks. Analytics are checked in
 * Robolectric's ShadowLog under the AnalyticsReporter tag, clearing the log first so older lines
 * can't match. PrivacyDialogs.privacyAgreed is reset for each test, but DeviceInfo's agreement is
 * not. The popup tests idle the main looper so posted show and dismiss steps run.
 */
package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.popup.common.Popup;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;

import device.DeviceInfo;

import holder.Reference;

import io.reactivex.subjects.PublishSubject;

import loader.PrivacyDialogs;

import loginmodel.LoginPageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The privacy row and popup of a login page. */
@RunWith(RobolectricTestRunner.class)
public class LoginPrivacyPresenterTest {
    private Activity activity;
    private View page;
    /**
     * The presenter subscribes in bind, and a PublishSubject reaches only subscribers present at
     * onNext.
     */
    private final PublishSubject<Boolean> resumed = PublishSubject.create();
    private LoginPrivacyPresenter presenter;

    @Before
    public void setUp() {
        // A static flag that would otherwise carry over from an earlier test.
        PrivacyDialogs.privacyAgreed = false;
        activity = Robolectric.setupActivity(Activity.class);
        page = LayoutInflater.from(activity).inflate(R.layout.login_protocol_row, null);
        activity.setContentView(page);
        LoginPageInfo info = new LoginPageInfo();
        info.mLoginSource = 97;
        info.mSourcePageSessionId = "s-1";
        AccessorRegistry registry = AccessorRegistry.of();
        registry.putByKey("LOGIN_PAGE_PARAMS", new Reference<>(info));
        registry.putByKey("KEY_IS_LOGIN_PAGE_RESUME", constant(resumed));
        presenter = new LoginPrivacyPresenter(false, "bottom");
        presenter.create(page);
        presenter.bind(registry);
    }

    /**
     * Wraps a fixed value as an accessor that returns the same object on every get.
     */
    private static Accessor<Object> constant(Object value) {
        return new Accessor<Object>() {
            @Override
            public Object get() {
                return value;
            }
        };
    }

    /**
     * A log line counts only if it holds both the action name and the parameter text.
     */
    private static boolean logged(String action, String param) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsReporter")) {
            if (item.msg.contains(action) && item.msg.contains(param)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void tickingAgreeOnSource97SetsTheFlagAndLogs() {
        ShadowLog.clear();
        page.findViewById(R.id.protocol_checkbox).performClick();
        assertTrue(PrivacyDialogs.privacyAgreed);
        assertTrue(logged("AGREE_PRIVACY_POLICY", "\"status\":\"agree\""));

        // The checkbox toggles: a second click clears the flag and logs "disagree".
        page.findViewById(R.id.protocol_checkbox).performClick();
        assertFalse(PrivacyDialogs.privacyAgreed);
        assertTrue(logged("AGREE_PRIVACY_POLICY", "\"status\":\"disagree\""));
    }

    @Test
    public void resumeRendersTheProtocolTextAgain() {
        TextView tip = page.findViewById(R.id.protocol_tip);
        // Blanking the text first makes the assertion prove that resume re-rendered it.
        tip.setText("");
        resumed.onNext(true);
        assertEquals(activity.getString(R.string.login_protocol_tip), tip.getText().toString());
    }

    @Test
    public void privacyPopupAgreeStoresTheAgreementAndCloses() {
        // No close listener and zero offsets; idling runs the posted show, after which the popup's
        // views are looked up through the activity.
        presenter.showDialog(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        View positive = activity.findViewById(R.id.protocol_dialog_positive);
        assertEquals(activity.getString(R.string.privacy_dialog_title),
                ((TextView) activity.findViewById(R.id.protocol_dialog_title)).getText().toString());
        ShadowLog.clear();
        positive.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DeviceInfo.isAgreed());
        // The popup's log carries the page session id taken from LOGIN_PAGE_PARAMS.
        assertTrue(logged("AGREE_PRIVACY_POLICY_POPUP_BUTTON", "s-1"));
        // Once the popup closes, its button is no longer found.
        assertEquals(null, activity.findViewById(R.id.protocol_dialog_positive));
    }

    @Test
    public void agreeingAgainKeepsTheAgreement() {
        // Starting already agreed shows that the positive button keeps the agreement instead of
        // toggling it.
        DeviceInfo.setAgreed(true);
        presenter.showDialog(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.protocol_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DeviceInfo.isAgreed());
    }

    @Test
    public void tickingAgreeWithoutPageInfoStillLogs() {
        AccessorRegistry registry = AccessorRegistry.of();
        // Page info is null here, and clicking agree must still log.
        registry.putByKey("LOGIN_PAGE_PARAMS", new Reference<LoginPageInfo>(null));
        registry.putByKey("KEY_IS_LOGIN_PAGE_RESUME", constant(resumed));
        // A fresh row and presenter, so setUp's presenter does not also react to this click.
        View row = LayoutInflater.from(activity).inflate(R.layout.login_protocol_row, null);
        LoginPrivacyPresenter noInfo = new LoginPrivacyPresenter(false, "bottom");
        noInfo.create(row);
        noInfo.bind(registry);
        ShadowLog.clear();
        row.findViewById(R.id.protocol_checkbox).performClick();
        assertTrue(logged("AGREE_PRIVACY_POLICY", "\"status\":\"agree\""));
    }

    @Test
    public void theCallersListenerHearsWhenThePopupCloses() {
        boolean[] closed = {false};
        // The listener given to showDialog must be called when the popup closes.
        presenter.showDialog(v -> closed[0] = true, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.protocol_dialog_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(closed[0]);
    }
}
