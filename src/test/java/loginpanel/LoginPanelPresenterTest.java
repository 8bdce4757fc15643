/*
 * Opens the phone login form with AccountLoginPresenterTest.openPhoneForm and taps its one-key
 * icon twice. Each tap is expected to show a non-cancelable loading fragment, remove it, and start
 * the one-key login page for a result. The test checks the started intent's extras, then delivers
 * a cancelled result to the first launch and an OK result to the second, and watches whether the
 * form finishes.
 */
package loginpanel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.login.ui.AccountLoginPresenterTest;

import com.kuaishou.llmerchant.R;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.login.util.LoginPageLauncher;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import testing.IocTable;

/** The third-party login panel on the phone login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginPanelPresenterTest {

    /**
     * Polls the condition up to 700 times at 10 ms, about seven seconds, idling the main looper
     * each round. The test fails if the condition still does not hold after that.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 700 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static Intent tapOneKeyIcon(LLLoginActivity activity) throws Exception {
        activity.findViewById(R.id.phone_one_key_login_view).performClick();
        // Runs the transaction the tap queued so the loading fragment can be looked up by its tag
        // at once.
        activity.getSupportFragmentManager().executePendingTransactions();
        ProgressFragment loading = (ProgressFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("phone_one_key_login_loading");
        assertNotNull(loading);
        assertFalse(loading.isCancelable());
        // No carrier answers the number prefetch: the dialog closes and one-key login opens.
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        // A further idle lets the fragment's removal run before its tag is checked.
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("phone_one_key_login_loading"));
        // Consumes the started intent so that after the second tap, the peek sees only the new
        // one.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void oneKeyIconWithoutPrefetchWaitsBehindADialogThenOpensOneKeyLogin() throws Exception {
        IocTable.install();
        LLLoginActivity activity = AccountLoginPresenterTest.openPhoneForm();

        Intent intent = tapOneKeyIcon(activity);
        assertEquals(LoginPageLauncher.LOGIN_ACTIVITY, intent.getComponent().getClassName());
        assertEquals("PHONE_MAIL_LOGIN", intent.getStringExtra("login_from_page"));
        assertEquals(2130772101, intent.getIntExtra("start_enter_page_animation", 0));

        // Backing out of one-key login keeps the panel; a login closes it with RESULT_OK.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        // The second tap goes through the same loading and launch, and its intent gets RESULT_OK.
        shadowOf(activity).receiveResult(tapOneKeyIcon(activity), Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
