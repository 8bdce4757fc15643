/*
 * Exercises the login, logout, country-code, share and group-chat calls of the "social" bridge
 * against a real Robolectric activity. Each test makes bridge calls and then drives whatever the
 * call started: the login page, the country list or the system share. It does this by handing back
 * an activity result or posting an event. The answers BridgeCalls collects are then compared: JSON
 * on success, "code:message" on failure. The current user is a global singleton, so tests that
 * depend on login state set it first.
 */
package social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.factory.FactoryHolder;
import app.registry.FactoryRegistry;
import base.BaseFragmentActivity;
import com.kuaishou.llmerchant.R;
import com.kwai.sharelib.ui.SharePanelFragment;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.login.userlogin.selectcountry.SelectCountryActivity;
import event.LoginSuccessEvent;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testing.BridgeCalls;
import testing.JsonServer;

/** The "social" namespace's login part as pages reach it after start (registered with the web container). */
@RunWith(RobolectricTestRunner.class)
public class SocialApiImplTest {

    /**
     * A minimal fragment activity that gives the bridge calls a host page able to start activities
     * for results and hold fragments.
     */
    public static class Page extends BaseFragmentActivity {
        @Override
        public Fragment createFragment() {
            return new Fragment();
        }
    }

    /** An IM plug-in that keeps the group whose chat it was asked to open. */
    public static class GroupChatPlugin extends implugin.MessageGroupPluginStandIn {
        /**
         * Keeps the group id and name from openGroupChat; volatile because the test polls it with
         * JsonServer.await.
         */
        volatile String opened;

        @Override
        public void openGroupChat(GifshowActivity activity, String groupId, String groupName, int type, String extra) {
            opened = groupId + " " + groupName;
        }
    }

    private final BridgeCalls bridge = new BridgeCalls("social");
    private final List<String> results = bridge.answers;

    @Test
    public void loginOpensTheLoginPageAndSucceedsOnTheScreensLoginButAPageClosedWithoutOneIsError0() {
        // Clears id and token so no user is logged in and login has to open the login page.
        QCurrentUser.ME.setId(null).setPassToken(null).commitChanges();
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        bridge.call(page, "login", "{}");
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LLLoginActivity.class.getName(), login.getComponent().getClassName());
        // The success event answers the pending login with result 1.
        RxBus.INSTANCE.post(new LoginSuccessEvent());

        bridge.call(page, "login", "{}");
        Intent again = shadowOf(page).getNextStartedActivity();
        // A canceled result without a success event answers the second login with error 0.
        shadowOf(page).receiveResult(again, Activity.RESULT_CANCELED, null);
        assertEquals(Arrays.asList("{\"result\":1}", "0:login cancelled"), results);
    }

    @Test
    public void aLoginAfterTheLoginPageClosedWithoutOneIsNotAnsweredAgain() {
        QCurrentUser.ME.setId(null).setPassToken(null).commitChanges();
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        bridge.call(page, "login", "{}");
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        RxBus.INSTANCE.post(new LoginSuccessEvent());
        // The cancel has already answered the call, so the later success event must not add a
        // second answer.
        assertEquals(Arrays.asList("0:login cancelled"), results);
    }

    @Test
    public void wechatLoginWithoutAWeChatAccountEndsWithTheThirdPartyLoginsError432() {
        // With no third-party account available, the call ends with code 432 and "login failed".
        bridge.call(Robolectric.buildActivity(Page.class).setup().get(), "wechatLogin", "{}");
        assertEquals(Arrays.asList("432:login failed"), results);
    }

    @Test
    public void logoutFromTheFrontPageEndsTheSessionThePageSees() {
        // A logged-in user with id, token and name, so the first info call reports all three.
        QCurrentUser.ME.setId("42").setPassToken("pass").setName("Ann").commitChanges();
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        bridge.call(page, "currentUserInfo", "{}");
        bridge.call(page, "logout", "{}");
        bridge.call(page, "currentUserInfo", "{}");

        assertEquals("{\"result\":1,\"isLogin\":true,\"userId\":\"42\",\"userName\":\"Ann\"}", results.get(0));
        // Only the prefix up to isLogin false is compared, so the rest of the logged-out answer is
        // left open.
        assertEquals("{\"result\":1,\"isLogin\":false", results.get(1).substring(0, 27));
        // Logging out also opens the login page.
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LLLoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void selectCountryPhoneCodeOpensTheCountryListAndAnswersThePickedCode() {
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        bridge.call(page, "selectCountryPhoneCode", "{}");
        Intent list = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(SelectCountryActivity.class.getName(), list.getComponent().getClassName());
        // The list answers a bare code, and the bridge answers it with a plus sign in front: "852"
        // becomes "+852".
        shadowOf(page).receiveResult(list, Activity.RESULT_OK, new Intent().putExtra("COUNTRY_CODE", "852"));

        assertEquals(Arrays.asList("{\"result\":1,\"countryCode\":\"+852\"}"), results);
    }

    @Test
    public void shareOpensThePanelAndItsQqItemSendsThePagesTitleAndLinkThroughTheSystemShare() {
        // Installs the package the FORWARD_QQ item shares to, so the send intent can name it as
        // its target package.
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        Page page = Robolectric.buildActivity(Page.class).setup().get();

        bridge.call(page, "share", "{\"title\":\"Hi \",\"url\":\"https://a.b/c\"}");
        // The panel fragment is found by its tag "share".
        RecyclerView panel = ((SharePanelFragment) page.getSupportFragmentManager().findFragmentByTag("share")).getPanelRecyclerView();
        // Measured and laid out by hand at 1080 pixels wide, so the recycler creates item views
        // that can be found and clicked.
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        panel.layout(0, 0, 1080, panel.getMeasuredHeight());
        RecyclerView items = panel.getChildAt(0).findViewById(R.id.recyclerView);
        // Clicks the item whose title is FORWARD_QQ. contentEquals is used because getText returns
        // a CharSequence.
        for (int i = 0; i < items.getChildCount(); i++) {
            if ("FORWARD_QQ".contentEquals(((TextView) items.getChildAt(i).findViewById(R.id.title)).getText())) {
                items.getChildAt(i).performClick();
            }
        }
        // Runs the main-looper work queued by the click, so the share activity is started before
        // it is read.
        ShadowLooper.idleMainLooper();

        Intent send = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // The title and link are joined by a newline, and the title's trailing space is kept as
        // sent.
        assertEquals("Hi \nhttps://a.b/c", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("com.tencent.mobileqq", send.getComponent().getPackageName());
        // The OK result from the system share answers the call with result 1.
        shadowOf(page).receiveResult(send, Activity.RESULT_OK, null);
        assertEquals(Arrays.asList("{\"result\":1}"), results);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void enterGroupChatHandsTheGroupToTheImPluginsChat() throws Exception {
        // Puts the plug-in straight into the registry's private instances map under the key it is
        // looked up by. The finally block removes it so other tests never see this plug-in.
        Field field = FactoryRegistry.class.getDeclaredField("instances");
        field.setAccessible(true);
        Map<Integer, Object> instances = (Map<Integer, Object>) field.get(FactoryHolder.factory);
        GroupChatPlugin plugin = new GroupChatPlugin();
        instances.put(1577376515, plugin);
        try {
            bridge.call(Robolectric.buildActivity(Page.class).setup().get(), "enterGroupChat", "{\"groupId\":\"g1\",\"groupName\":\"Fans\"}");
            // Waits until the plug-in has been asked to open the chat.
            JsonServer.await(() -> plugin.opened != null);
        } finally {
            instances.remove(1577376515);
        }
        assertEquals("g1 Fans", plugin.opened);
        assertEquals(Arrays.asList("{\"result\":1}"), results);
    }
}
