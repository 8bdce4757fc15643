/*
 * Runs each login-dialog interceptor against a fresh LoginLauncher and checks whether it launched
 * anything. The intercept helper runs the suspending intercept to completion and then idles the
 * main looper. sheetCount counts the history sheets added to the activity's content view.
 * Quick-login history that has not expired launches the launcher and adds one sheet; expired
 * history launches nothing and adds no sheet.
 */
package app.login.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.velbeno.login.userlogin.fragment.HistoryLoginDialog;

import device.DeviceInfo;
import interceptor.LoginInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import login2.LoginLauncher;
import loginmodel.LoginPageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The login-dialog interceptors that run before a login page is shown. */
@RunWith(RobolectricTestRunner.class)
public class DialogHistoryInterceptorTest {

    /**
     * The result callback is a no-op, because only the launcher's launched flag is read afterward.
     */
    private static LoginLauncher intercept(LoginInterceptor interceptor, Activity activity) throws Exception {
        LoginLauncher launcher = new LoginLauncher(activity, new LoginPageInfo(), (requestCode, resultCode, data) -> { });
        // runBlocking holds the test thread until intercept returns; the lambda passes the
        // continuation into the suspend call.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> interceptor.intercept(launcher, continuation));
        // Runs tasks posted to the main looper before the caller inspects the launcher or counts
        // views.
        ShadowLooper.idleMainLooper();
        return launcher;
    }

    /**
     * Counts only direct children of the content view that are ViewGroups whose first child is a
     * HistoryLoginDialog.
     */
    private static int sheetCount(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int count = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ViewGroup
                    && ((ViewGroup) content.getChildAt(i)).getChildCount() > 0
                    && ((ViewGroup) content.getChildAt(i)).getChildAt(0) instanceof HistoryLoginDialog) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void storedHistoryOffersTheBottomSheetUntilItExpires() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The expiry is one hour (3,600,000 ms) ahead, so the history is still valid.
        DeviceInfo.setQuickLogin("u1", "token", System.currentTimeMillis() + 3_600_000L);
        LoginLauncher launcher = intercept(new DialogHistoryInterceptor(), activity);
        assertTrue(launcher.launched);
        assertEquals(1, sheetCount(activity));

        // An expiry in the past offers nothing and leaves the launcher to the next step.
        DeviceInfo.setQuickLogin("u1", "token", System.currentTimeMillis() - 1);
        launcher = intercept(new DialogHistoryInterceptor(), activity);
        assertFalse(launcher.launched);
        // Still 1: the sheet from the first call stays and no new one is added.
        assertEquals(1, sheetCount(activity));
    }

    @Test
    public void noCompanionAppAndNoPhoneNumberServiceStartNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With no companion app and no phone-number service here, neither interceptor launches.
        assertFalse(intercept(new DialogKwaiAppInterceptor(), activity).launched);
        assertFalse(intercept(new DialogPrePhoneNumInterceptor(), activity).launched);
    }
}
