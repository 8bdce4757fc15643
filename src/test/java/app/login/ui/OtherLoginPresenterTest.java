/*
 * Drives the other_login_view link of the phone form in two ways: with touch events on the running
 * activity, and through an OtherLoginPresenter bound by hand to a separately inflated copy of the
 * layout. The first test checks that the link dims while pressed. Once the main looper runs, it
 * checks that the link starts the phone login page for a result with request code 0. The second
 * test gives the presenter an AccessorRegistry that holds the page params and two PublishSubjects,
 * so the click can be observed on a subject and the page started after it can be checked.
 */
package app.login.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.smile.gifshow.annotation.provider.v2.AccessorRegistry;
import com.velbeno.login.util.LoginPageLauncher;

import holder.Reference;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.PublishSubject;
import loginmodel.LoginPageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import testing.IocTable;

/** The "other login" link of the phone form: the login way it opens, and its press feedback. */
@RunWith(RobolectricTestRunner.class)
public class OtherLoginPresenterTest {

    @Test
    public void withoutSimOrPartnerAppTheLinkOpensPhoneLogin() {
        IocTable.install();
        LLLoginActivity activity = AccountLoginPresenterTest.openPhoneForm();
        View link = activity.findViewById(R.id.other_login_view);
        // A raw ACTION_DOWN, rather than performClick, is needed to see the pressed state: alpha
        // drops to 0.5 while the finger is down.
        link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(0.5f, link.getAlpha(), 0f);
        link.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // ACTION_UP puts alpha back to 1. Both values are compared with no tolerance.
        assertEquals(1f, link.getAlpha(), 0f);
        // The press went on to the click.
        ShadowLooper.idleMainLooper();

        // The start is read only after the looper has run, because View posts the click that
        // follows ACTION_UP instead of running it at once.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        assertEquals(LoginPageLauncher.LOGIN_ACTIVITY, started.intent.getComponent().getClassName());
        // The animation extra is compared as the int the launcher puts in; the default 0 would
        // mean the extra is missing.
        assertEquals(2130772098, started.intent.getIntExtra("start_enter_page_animation", 0));
        // The page that opened this one is not identified here, so login_from_page reads
        // UNIDENTIFIED.
        assertEquals("UNIDENTIFIED", started.intent.getStringExtra("login_from_page"));
    }

    @Test
    public void carrierLoginThatFailsFallsBackToPhoneLogin() {
        IocTable.install();
        LLLoginActivity activity = AccountLoginPresenterTest.openPhoneForm();
        // The copy is inflated with the activity as context, so pages the presenter starts from it
        // are recorded on the activity's shadow.
        View page = LayoutInflater.from(activity).inflate(R.layout.login_phone_form_fragment, null);
        PublishSubject<Boolean> clicks = PublishSubject.create();
        OtherLoginPresenter presenter = new OtherLoginPresenter(3, null);
        // create attaches the presenter to the page's views, and bind then supplies its injected
        // values, in that order.
        presenter.create(page);
        // Each value is wrapped in a Reference. The presenter reads the page info and the two
        // subjects by these exact keys.
        AccessorRegistry registry = new AccessorRegistry();
        registry.putByKey("LOGIN_PAGE_PARAMS", new Reference<>(new LoginPageInfo()));
        registry.putByKey("KEY_OTHER_LOGIN_BTN_CLICK", new Reference<>(clicks));
        registry.putByKey("KEY_OTHER_LOGIN_BTN_CLICK_CALLBACK", new Reference<>(PublishSubject.create()));
        presenter.bind(registry);
        // A PublishSubject passes on only later events, so subscribing after bind records just the
        // click below.
        TestObserver<Boolean> heard = clicks.test();

        // Under Robolectric this moves the virtual clock forward 600 ms instead of blocking, so
        // the click comes after that gap.
        SystemClock.sleep(600);
        page.findViewById(R.id.other_login_view).performClick();
        // The click is reported on the subject as true, exactly once.
        heard.assertValues(true);
        // The carrier stand-in never authorises: the phone login page opens from the one-key dialog.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(0, started.requestCode);
        // The source is DIALOG_HISTORY_ONE_KEY here, not UNIDENTIFIED as in the first test, so
        // this start came from the one-key dialog.
        assertEquals("DIALOG_HISTORY_ONE_KEY", started.intent.getStringExtra("login_from_page"));
    }
}
