/*
 * Feeds LoginErrorHandler a server error with code 20226 whose body carries a platform token, then
 * checks that LLLoginActivity is started for a result with the force-bind source. Until that page
 * answers, no callback method has run. A result is then delivered through the Robolectric shadow,
 * and the test checks that its login response reaches onSuccess after a dismiss, tagged with login
 * source 14.
 */
package login.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.kwai.llmerchant.login.LLLoginActivity;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.retrofit.model.KwaiException;

import java.util.ArrayList;
import java.util.List;

import loginmodel.LoginPageInfo;
import loginmodel.LoginResponse;
import loginmodel.PlatformTokenInfo;
import response.ApiResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A third-party login that the server answers with 20226 (no phone yet) goes on through the bind-phone page. */
@RunWith(RobolectricTestRunner.class)
public class LoginErrorHandlerTest {
    /**
     * An empty GifshowActivity subclass gives Robolectric a concrete host for the handler to start
     * activities from.
     */
    public static class Page extends GifshowActivity {
    }

    @Test
    public void code20226OpensTheBindPageAndItsLoginEndsTheFlow() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();
        List<Object> outcomes = new ArrayList<>();
        // Records dismissProgress, onSuccess, onError and onFinished in the order they run, so the
        // assertions check both which callbacks fired and their sequence.
        logincallback.LoginCallback callback = new logincallback.LoginCallback() {
            public void onRequestStart() { }
            public void dismissProgress() { outcomes.add("dismiss"); }
            public void onSuccess(LoginResponse response) { outcomes.add(response); }
            public void onError(int errorCode) { outcomes.add(errorCode); }
            public void onCancel() { }
            public void onFinished(int resultCode) { outcomes.add("finished " + resultCode); }
        };
        LoginResponse noPhone = new LoginResponse();
        noPhone.mPlatformTokenInfo = new PlatformTokenInfo();
        noPhone.mPlatformTokenInfo.mPlatformId = "6";
        noPhone.mPlatformTokenInfo.mAuthToken = "t1";

        // The arguments other than the handler, page, callback and page info are null, 0 or empty;
        // the outcome here depends on the exception's code and the token in its body.
        new LoginErrorHandler(new ThirdPartyLoginHandler(), page, null, 0, "panel", callback, new LoginPageInfo(), "")
                .accept(new KwaiException(new ApiResponse<>(noPhone, 20226, "bind a phone")));

        ShadowActivity.IntentForResult bind = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(LLLoginActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertEquals("register_force_bind_phone", bind.intent.getStringExtra("bind_phone_source"));
        // Nothing has reached the callback yet, because the flow waits for the bind page's result.
        assertEquals(new ArrayList<>(), outcomes);

        LoginResponse bound = new LoginResponse();
        // -1 is Activity.RESULT_OK, and the bound user comes back under the LOGIN_USER_RESULT
        // extra.
        shadowOf(page).receiveResult(bind.intent, -1, new Intent().putExtra("LOGIN_USER_RESULT", bound));
        assertEquals(2, outcomes.size());
        assertEquals("dismiss", outcomes.get(0));
        assertSame(bound, outcomes.get(1));
        // The same object that the result carried now holds mLoginSource 14, so the handler sets
        // the source in place before passing it on.
        assertEquals(14, bound.mLoginSource);
    }
}
