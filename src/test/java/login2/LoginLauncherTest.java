/*
 * Works on a Robolectric FragmentActivity. The first test checks that launching the one-key login
 * page through LoginLauncher starts the login activity for a result, with the interrupt flag and
 * fixed values under two animation keys, and marks the launcher as launched. The second checks
 * that configure on a reused DefaultLoginRequestBuilder returns the same builder, takes the new
 * context and clears extras.
 */
package login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.velbeno.login.util.LoginPageLauncher;
import loginmodel.LoginPageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class LoginLauncherTest {
    @Test
    public void oneKeyLoginPageOpensWithTheEnterAnimationAndInterruptFlag() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The result callback does nothing, since only the started intent and the launched flag
        // are inspected.
        LoginLauncher launcher = new LoginLauncher(activity, new LoginPageInfo(), (requestCode, resultCode, data) -> { });
        // The launch happens inside start, which hands the launcher to the lambda; the extras
        // checked below all come from this call.
        launcher.start(started -> LoginLauncher.launchLoginPage$default(started,
                LoginPageLauncher.LoginType.PHONE_ONE_KEY_V4_LOGIN, 5, null, 6, null));

        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginPageLauncher.LOGIN_ACTIVITY, intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("INTERRUPT_ENTER_LOGIN", false));
        assertEquals(2130772033, intent.getIntExtra("start_enter_page_animation", 0));
        assertEquals(2130772035, intent.getIntExtra("activityCloseEnterAnimation", 0));
        // The launch went through startActivityForResult with request code 0.
        assertEquals(0, Shadows.shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertTrue(launcher.launched);
    }

    @Test
    public void configureResetsTheExtrasAndReturnsTheSameBuilder() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DefaultLoginRequestBuilder builder = new DefaultLoginRequestBuilder();
        // The first configure fills params, and extras is then set by hand so the second call can
        // be seen to clear it.
        builder.configure(activity, new LoginPageInfo(), null);
        builder.params.extras = new android.os.Bundle();

        assertSame(builder, builder.configure(activity, new LoginPageInfo(), null));
        assertSame(activity, builder.params.context);
        assertNull(builder.params.extras);
    }
}
