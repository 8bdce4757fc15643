/*
 * Logs in by password against a SignInServer that holds one account, with LoginClients.signInAt
 * pointing the login clients at it for each test. openPasswordForm walks the UI in a fixed order:
 * phone login button, main looper, protocol tap, phone number, then the switch to password login.
 * submitPassword fills password_et and taps confirm. The first test counts server requests after
 * each wrong password and then checks that the right password still reaches a logged-in
 * QCurrentUser by way of the captcha. The second test marks the account protected and expects only
 * a toast.
 */
package app.login3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.JsonServer.await;

import android.view.View;
import android.widget.EditText;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.LLLoginActivity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import signinserver.SignInServer;
import testing.LoginClients;

/** Password login on the phone screen: after three wrong passwords the captcha opens, and a pass lets the login through. */
@RunWith(RobolectricTestRunner.class)
public class CaptchaLoginTest {
    /**
     * The account's ids are 1001 and 2001, with country code 86, phone 13800000000 and password
     * pw123456; the tests log in with these values.
     */
    private final SignInServer server = new SignInServer()
            .addAccount(new SignInServer.Account("1001", "2001", "86", "13800000000", "pw123456", "小店一号", "小店一号"));
    /**
     * As a JUnit rule, this wraps every test with the sign-in server wired in.
     */
    @Rule
    public final TestRule signIn = LoginClients.signInAt(server);
    private LLLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are ready for
        // clicks.
        activity = Robolectric.buildActivity(LLLoginActivity.class).setup().get();
    }

    private void openPasswordForm() {
        activity.findViewById(R.id.btn_login_phone).performClick();
        // Runs the posted work, so the phone form is on screen before its views are looked up.
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.login_protocol).performClick();
        ((EditText) activity.findViewById(R.id.phone_et)).setText("13800000000");
        // Switches the form from code login to password login, which the visibility check right
        // after confirms.
        activity.findViewById(R.id.login_method_change_btn).performClick();
    }

    private void submitPassword(String password) {
        ((EditText) activity.findViewById(R.id.password_et)).setText(password);
        activity.findViewById(R.id.confirm_btn).performClick();
    }

    @Test
    public void thirdWrongPasswordBringsTheCaptchaAndAPassLogsIn() throws Exception {
        openPasswordForm();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.password_et).getVisibility());

        // Sends PASSWORD_TRIES wrong passwords in a row. Each one must reach the server before the
        // next is sent, so the request counts line up.
        for (int i = 1; i <= SignInServer.PASSWORD_TRIES; i++) {
            // Copied into an effectively final local, because the lambda cannot capture the
            // changing loop variable.
            int sent = i;
            submitPassword("wrong");
            // await gives back false if the count never reaches sent, and that false fails the
            // assert.
            assertTrue(await(() -> server.requests().size() == sent));
        }
        submitPassword("pw123456");
        // The right password comes after the tries have run out, so this login passes through the
        // captcha before the user is saved.
        assertTrue(await(() -> QCurrentUser.ME.isLogined()));

        assertEquals("1001", QCurrentUser.ME.getId());
        assertTrue(server.requests().contains("/captcha"));
        // Three requests follow the wrong tries, one of them the captcha; with three tries that
        // makes six in all.
        assertEquals(SignInServer.PASSWORD_TRIES + 3, server.requests().size());
    }

    @Test
    public void aProtectedAccountIsRefusedWithTheProtectionText() throws Exception {
        // Protecting the account before the form opens makes the very first login meet the
        // protection case.
        server.protect("1001");
        openPasswordForm();
        submitPassword("pw123456");

        // The toast must match LoginHelper.accountProtectedMsg exactly.
        assertTrue(await(() -> LoginHelper.accountProtectedMsg.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(QCurrentUser.ME.isLogined());
        // A refused account never reaches the captcha step.
        assertFalse(server.requests().contains("/captcha"));
    }
}
