/*
 * Binds LoginEntryPresenter to a hand-built entry view that a Popup shows. The popup, two click
 * subjects and a LoginPageInfo with source 12 are registered in an AccessorRegistry under the keys
 * the presenter reads. The tests click views in the entry and check the effects. The mail option
 * emits true on its subject, closes the popup, starts the login activity with both phone flags
 * false and the source copied, and logs an analytics event. The sina option first replaces the
 * popup with an alert, and declining it brings the popup back without any third-party click.
 */
package loginpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.app.AlertDialog;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.popup.common.Popup;
import com.smile.gifshow.annotation.provider.v2.Accessor;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.login.util.LoginPageLauncher;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;

import loginmodel.LoginPageInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LoginEntryPresenterTest {

    /**
     * A concrete GifshowActivity subclass that Robolectric builds as host for the popup and the
     * presenter.
     */
    public static class HostActivity extends GifshowActivity {
    }

    private GifshowActivity activity;
    private Popup popup;
    private View entry;
    /**
     * Subjects handed to the presenter; tests subscribe with test() to see what each click emits.
     */
    private final PublishSubject<Boolean> mailClicks = PublishSubject.create();
    private final PublishSubject<Integer> thirdLoginClicks = PublishSubject.create();

    /**
     * Wraps a fixed object as an Accessor so it can be registered under a key.
     */
    private static Accessor<Object> value(Object object) {
        return new Accessor<Object>() {
            @Override
            public Object get() {
                return object;
            }
        };
    }

    /**
     * A plain TextView with the given id, enough for the presenter to find it and attach a click
     * listener.
     */
    private View option(int id) {
        View view = new TextView(activity);
        view.setId(id);
        return view;
    }

    @Before
    public void showTheEntryPopup() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // The tree holds the ids the presenter looks up: the sina and mail options, and an
        // app-account container with an icon and a text.
        LinearLayout root = new LinearLayout(activity);
        root.addView(option(R.id.sina));
        root.addView(option(R.id.mail));
        LinearLayout appAccount = new LinearLayout(activity);
        appAccount.setId(R.id.kwai_container);
        KwaiImageView icon = new KwaiImageView(activity);
        icon.setId(R.id.login_icon_kwai);
        appAccount.addView(icon);
        appAccount.addView(option(R.id.login_text_kwai));
        root.addView(appAccount);
        entry = root;

        Popup.Builder builder = new Popup.Builder(activity);
        // Returns the same entry on every show. Detaching it from any earlier parent first matters
        // because Android refuses to add a view that already has a parent.
        builder.viewCallback = (shown, inflater, parent, state) -> {
            if (entry.getParent() != null) {
                ((ViewGroup) entry.getParent()).removeView(entry);
            }
            return entry;
        };
        popup = new Popup(builder);
        popup.show();

        LoginPageInfo pageInfo = new LoginPageInfo();
        // Source 12 must come back in the started login intent's SOURCE_LOGIN extra.
        pageInfo.mLoginSource = 12;
        AccessorRegistry registry = new AccessorRegistry();
        registry.registerByKey("POPUP", value(popup));
        registry.registerByKey("KEY_MAIL_LOGIN_BTN_CLICK", value(mailClicks));
        registry.registerByKey("KEY_THIRD_LOGIN_BTN_CLICK", value(thirdLoginClicks));
        registry.registerByKey("LOGIN_PAGE_PARAMS", value(pageInfo));
        LoginEntryPresenter presenter = new LoginEntryPresenter();
        // create receives the entry view before bind hands over the registered values.
        presenter.create(entry);
        presenter.bind(registry);
    }

    @Test
    public void mailClosesThePopupAndOpensPhoneLoginWithoutThePhoneFlags() {
        TestObserver<Boolean> mail = mailClicks.test();
        // The app-account row is hidden: that sign-in service is not available here.
        assertEquals(View.GONE, entry.findViewById(R.id.kwai_container).getVisibility());

        entry.findViewById(R.id.mail).performClick();

        mail.assertValue(true);
        assertFalse(popup.isShowing());
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginPageLauncher.LOGIN_ACTIVITY, login.getComponent().getClassName());
        // Both flags are read with default true, so false here means the presenter put false in
        // explicitly.
        assertFalse(login.getBooleanExtra("login_with_phone", true));
        assertFalse(login.getBooleanExtra("IS_PHONE_PASSWORD_LOGIN", true));
        assertEquals(12, login.getIntExtra("SOURCE_LOGIN", 0));
        // The analytics report is found in the AnalyticsReporter log tag, as a CLICK_BIND message
        // naming the EMAIL button.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("AnalyticsReporter").stream()
                .anyMatch(log -> log.msg.contains("CLICK_BIND") && log.msg.contains("\"button_name\":\"EMAIL\"")));
    }

    @Test
    public void weiboBeforeTheProtocolIsAgreedAsksFirstAndDecliningShowsThePopupAgain() {
        TestObserver<Integer> thirdLogin = thirdLoginClicks.test();

        // The tap does not proceed to login; the popup is dismissed and a confirmation dialog is
        // shown instead.
        entry.findViewById(R.id.sina).performClick();
        assertFalse(popup.isShowing());
        AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling runs any main-thread work queued by the button before the popup is checked.
        ShadowLooper.idleMainLooper();

        assertTrue(popup.isShowing());
        thirdLogin.assertNoValues();
    }
}
