/*
 * Drives the password login screen end to end. A local JSON server answers the mail login path,
 * and the login fragment is placed in the login activity. The test types into the fields and taps
 * confirm. A malformed mail is refused locally with a toast and focus on the name field, and no
 * request is sent. A valid mail sends one request, and the activity then finishes.
 */
package login.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.JsonServer.await;

import android.view.View;
import android.widget.EditText;

import app.toast.KsToast;

import java.util.List;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import testing.IocTable;
import testing.JsonServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginPresenterTest {
    private JsonServer server;
    private LLLoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The canned reply carries result 1 with a user id and name; the activity finishing later
        // shows the flow accepts it.
        server = new JsonServer().answer("/rest/n/user/login/email", "{\"result\":1,\"userId\":\"7\",\"userName\":\"m\"}").asApiHost();
        IocTable.install();
        IocTable.forget(1559932927);
        activity = Robolectric.buildActivity(LLLoginActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its views exist when the test looks them
        // up.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new LoginFragment()).commitNow();
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void badMailIsRefusedAndGoodMailLogsIn() throws Exception {
        View confirm = activity.findViewById(R.id.confirm_btn);
        EditText name = activity.findViewById(R.id.login_name_et);
        // Confirm starts disabled while both fields are empty.
        assertFalse(confirm.isEnabled());
        name.setText("abc");
        ((EditText) activity.findViewById(R.id.login_psd_et)).setText("pw123456");
        // Both fields filled: the button is enabled.
        assertTrue(confirm.isEnabled());
        // The agreement box is ticked first, so the refusal that follows comes from the mail
        // check.
        activity.findViewById(R.id.login_agreement_checkbox).performClick();

        confirm.performClick();
        // Idling the main looper lets the toast appear before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.login_mail_invalid_toast), KsToast.getCurrent().builder.getText().toString());
        assertTrue(name.hasFocus());
        // Nothing reached the server, so the mail check runs before any request.
        assertTrue(server.requestsTo("/rest/n/user/login/email").isEmpty());

        name.setText("a@b.com");
        // A tap within 500 ms of the last is dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        confirm.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.confirm_progress_bar).getVisibility());
        // await waits until the activity finishes after the server's reply.
        assertTrue(await(() -> activity.isFinishing()));
        List<String> mailLogins = server.requestsTo("/rest/n/user/login/email");
        assertEquals(1, mailLogins.size());
        assertTrue(mailLogins.get(0).contains("email=a@b.com"));
        // The request body carries the mail and the password as typed.
        assertTrue(mailLogins.get(0).contains("password=pw123456"));
    }
}
