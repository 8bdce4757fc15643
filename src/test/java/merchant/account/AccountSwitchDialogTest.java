/*
 * Shows AccountSwitchDialog in a GifshowActivity and presses its positive button. With
 * Boolean.TRUE the dialog shows the switch title and the press opens LLAgentListActivity with
 * changeAccount=true in the URI. With null it shows the logout title, and the press logs the user
 * out and starts LLLoginActivity. Dialog views are found under the activity's content view after
 * the main looper has been idled.
 */
package merchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.router.RouterDispatcher;
import com.kwai.framework.router.krouter.KwaiRootHandler;
import com.kwai.llmerchant.login.agent.LLAgentListActivity;
import com.kwai.platform.krouter.handler.RootUriHandler;
import android.view.ViewGroup;
import android.widget.TextView;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.GifshowActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AccountSwitchDialogTest {
    public static class HostActivity extends GifshowActivity {
    }

    /**
     * Idles the main looper first so the dialog's views are attached, then searches the content
     * view for the given id.
     */
    private static TextView shown(HostActivity activity, int id) {
        ShadowLooper.idleMainLooper();
        ViewGroup content = activity.findViewById(android.R.id.content);
        return content.findViewById(id);
    }

    @Test
    public void switchConfirmOpensTheUserListInSwitchMode() {
        // RouterDispatcher's root handler is static, so the current one is kept and restored in
        // finally to avoid leaking into other tests.
        RootUriHandler previous = RouterDispatcher.rootHandler;
        // The handler installed here is what resolves the positive button's URI to an activity.
        RouterDispatcher.setRootHandler(new KwaiRootHandler());
        try {
            HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
            new AccountSwitchDialog().showAccountSwitchDialog(activity, Boolean.TRUE);

            assertEquals(activity.getString(R.string.account_switch_title), shown(activity, R.id.title).getText().toString());
            shown(activity, R.id.positive).performClick();
            ShadowLooper.idleMainLooper();

            // No handler is registered for the URI: the screen that declares it opens.
            Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(LLAgentListActivity.class.getName(), started.getComponent().getClassName());
            // The Boolean.TRUE passed in shows up as the string "true" in the URI's changeAccount
            // parameter.
            assertEquals("true", started.getData().getQueryParameter("changeAccount"));
        } finally {
            RouterDispatcher.setRootHandler(previous);
        }
    }

    @Test
    public void otherwiseConfirmLogsTheUserOut() {
        // Gives QCurrentUser.ME an id and pass token, so the user starts logged in and the logout
        // has something to clear.
        QCurrentUser.ME.startEdit().setId("456").setPassToken("p456").commitChanges();
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        new AccountSwitchDialog().showAccountSwitchDialog(activity, null);

        assertEquals(activity.getString(R.string.account_logout_title), shown(activity, R.id.title).getText().toString());
        assertTrue(QCurrentUser.ME.isLogined());
        shown(activity, R.id.positive).performClick();

        assertFalse(QCurrentUser.ME.isLogined());
        assertEquals("com.kwai.llmerchant.login.LLLoginActivity",
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
