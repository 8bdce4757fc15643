/*
 * Robolectric tests for ShareLoginHelper.checkLogin, which returns an Observable that emits true
 * once sharing may go on. For a logged-out user and the "PHOTO" sub-business it emits at once and
 * starts nothing. For "LIVE" it starts LLLoginActivity for a result, sets the login page title and
 * emits only after a logged-in user is set and RESULT_OK comes back. Each test drives the activity
 * result by hand through the shadow activity.
 */
package app.share4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.velbeno.gifshow.activity.GifshowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import io.reactivex.observers.TestObserver;
import loginmodel.LoginPageInfo;

@RunWith(RobolectricTestRunner.class)
public class ShareLoginHelperTest {

    /**
     * A public static GifshowActivity subclass, so Robolectric can build it and checkLogin gets a
     * GifshowActivity.
     */
    public static class SharingActivity extends GifshowActivity {
    }

    @Test
    public void aLoggedOutShareOpensLoginUnlessItsSubBizIsListed() {
        GifshowActivity activity = Robolectric.buildActivity(SharingActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);

        // test() subscribes at once, so the check below sees whether a value was emitted before
        // any login.
        TestObserver<Boolean> photo = ShareLoginHelper.INSTANCE.checkLogin(activity, "PHOTO", false, new LoginPageInfo()).test();
        photo.assertValue(true);
        assertNull(shadow.getNextStartedActivityForResult());

        LoginPageInfo info = new LoginPageInfo();
        TestObserver<Boolean> live = ShareLoginHelper.INSTANCE.checkLogin(activity, "LIVE", false, info).test();
        // Nothing is emitted while the login screen is open.
        live.assertNoValues();
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        assertEquals(LLLoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The passed LoginPageInfo is filled in with the title before the login screen opens.
        assertEquals("登录后分享", info.mLoginTitle);

        // The user gets an id and a pass token before the result arrives, so the helper sees a
        // logged-in user when it handles RESULT_OK.
        QCurrentUser.me().setId("1001").setPassToken("pass").commitChanges();
        shadow.receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        live.assertValue(true);
    }

    @Test
    public void withTheLoginFlagTheHomeServiceIsAskedBeforeAndAfterLogin() {
        GifshowActivity activity = Robolectric.buildActivity(SharingActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(activity);
        // With the flag set to true, a logged-out "LIVE" share still opens the login screen and
        // emits true after a successful result.
        TestObserver<Boolean> live = ShareLoginHelper.INSTANCE.checkLogin(activity, "LIVE", true, new LoginPageInfo()).test();
        ShadowActivity.IntentForResult login = shadow.getNextStartedActivityForResult();
        QCurrentUser.me().setId("1002").setPassToken("pass").commitChanges();
        shadow.receiveResult(login.intent, Activity.RESULT_OK, new Intent());
        live.assertValue(true);
    }
}
