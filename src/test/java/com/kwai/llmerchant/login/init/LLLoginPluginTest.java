/*
 * Exercises the login plugin's handling of agent verification payloads, page preloading and
 * location requests, against a sign-in server installed by the signIn rule. If the payload names a
 * user other than the current one, the home screen calls the checkUser endpoint and then shows a
 * dialog. If it names the current user, no request is sent. tearDown forgets the login clients, so
 * each test starts from fresh ones.
 */
package com.kwai.llmerchant.login.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.JsonServer.await;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import bridge.BridgeCallback;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.home.LLHomeActivity;
import com.velbeno.gifshow.activity.GifshowActivity;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import signinserver.SignInServer;
import testing.LoginClients;

@RunWith(RobolectricTestRunner.class)
public class LLLoginPluginTest {
    /**
     * This is the path the server records when a verification's user is checked.
     */
    private static final String CHECK_USER = "/rest/merchant/apicenter/account/checkUser";

    /**
     * This subclass adds no code; it exists so preloadActivity can be handed a GifshowActivity
     * instead of a plain FragmentActivity.
     */
    public static class HostActivity extends GifshowActivity {
    }

    private final SignInServer server = new SignInServer();
    @Rule
    public final TestRule signIn = LoginClients.signInAt(server);

    @After
    public void tearDown() {
        LoginClients.forget();
    }

    @Test
    public void agentVerificationOnHomeChecksTheUserAndOffersTheDialog() throws Exception {
        QCurrentUser.ME.startEdit().setId("456").setPassToken("p456").commitChanges();
        // The agent_verify extra carries the JSON the plugin reads, and virtuallyUID 123 differs
        // from the logged-in id 456, so a check is needed.
        Intent intent = new Intent().putExtra("agent_verify", "{\"virtuallyUID\":\"123\"}");
        LLHomeActivity activity = Robolectric.buildActivity(LLHomeActivity.class, intent).setup().get();

        assertTrue(await(() -> server.requests().contains(CHECK_USER)));
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The dialog is only built after the check's answer arrives, so the test waits for its
        // positive button before reading the title.
        assertTrue(await(() -> content.findViewById(R.id.positive) != null));
        // The stand-in server does not know this user's token, so the check fails and the
        // dialog offers the logout.
        assertEquals(activity.getString(R.string.account_logout_title),
                ((TextView) content.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theCurrentUserNeedsNoCheck() throws Exception {
        QCurrentUser.ME.startEdit().setId("123").setPassToken("p123").commitChanges();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The payload's virtuallyUID equals the current id, 123, so there is nothing to verify.
        new LLLoginPlugin().openUrl("{\"virtuallyUID\":\"123\"}", activity);
        // Sleeping and then draining the main looper gives any background request time to reach
        // the server; otherwise the negative assertion could pass only because nothing had run
        // yet.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();

        assertFalse(server.requests().contains(CHECK_USER));
    }

    @Test
    public void preloadPageLogsOutAndRequestLocationRunsTheUpgradeCheck() {
        QCurrentUser.ME.startEdit().setId("456").setPassToken("p456").commitChanges();
        LLLoginPlugin plugin = new LLLoginPlugin();
        // A plain FragmentActivity leaves the current user logged in.
        plugin.preloadActivity(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        assertTrue(QCurrentUser.ME.isLogined());

        // An activity derived from GifshowActivity, by contrast, logs the user out.
        plugin.preloadActivity(Robolectric.buildActivity(HostActivity.class).setup().get());
        assertFalse(QCurrentUser.ME.isLogined());

        Object[] result = new Object[1];
        // The callback stores the success value or the int error code, so the assertion below can
        // tell the two paths apart.
        plugin.requestLocation(null, new BridgeCallback<Object>() {
            public void onSuccess(Object value) { result[0] = value; }
            public void onError(int code, String message) { result[0] = code; }
        });
        // FALSE can only have come through onSuccess, because an error would have stored an int.
        assertEquals(Boolean.FALSE, result[0]);
    }
}
