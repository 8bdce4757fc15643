/*
 * Builds the real home screen and sends links through the app's routing entry points. These are
 * UriRouterActivity, RouterDispatcher and the social bridge call. The tests then check the
 * activity started, the fragment shown or the tab selected. home() installs the IOC table and a
 * signed-in current user before building LLHomeActivity. link() returns the next start the
 * application recorded. removeIoc runs after each test and resets the provider, the cached degrade
 * switch and the KskManager flag. These are held in static or singleton state, so they would
 * otherwise carry over to the next test.
 */
package com.kwai.framework.router.krouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.registry.FactoryUtils;
import app.router.RouterDispatcher;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kds.krn.api.page.KwaiKrnDialogActivity;
import com.kwai.kds.krn.api.page.KwaiKrnDialogFragment;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.router.KrnRouterActivity;
import com.kwai.kop.pecan.KskManager;
import com.kwai.llmerchant.home.LLHomeActivity;
import com.kwai.llmerchant.login.agent.LLAgentListActivity;
import com.kwai.llmerchant.tabview.widget.TabItemIcon;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.gifshow.activity.UriRouterActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kds.degrade.DegradeRuleManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import routerequest.RubasPageRequest;
import testing.BridgeCalls;
import testing.IocTable;

/** Links sent from the started program reach their route handler, or the screen that declares them. */
@RunWith(RobolectricTestRunner.class)
public class KwaiRootHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects result values from the router callback; only
     * agentVerifyLinkOpensHomeWithTheVerification adds to it.
     */
    private final List<Integer> codes = new ArrayList<>();

    @After
    public void removeIoc() {
        // Runs after every test, even a failed one, so a later test never sees this test's
        // provider, degrade switch or KskManager state.
        FactoryUtils.setProvider(null);
        DegradeRuleManager.getInstance().cachedSwitch = null;
        KskManager.initialized = false;
    }

    private static LLHomeActivity home() {
        // The IOC table and the current user's id and pass token are set before the home screen is
        // built, so its setup sees them.
        IocTable.install();
        QCurrentUser.ME.startEdit().setId("1001").setPassToken("pass").commitChanges();
        LLHomeActivity home = Robolectric.buildActivity(LLHomeActivity.class).setup().get();
        // Runs work that the home screen posted during setup before the test acts on it.
        ShadowLooper.idleMainLooper();
        return home;
    }

    private Intent link(String uri) {
        // Opens the URI as an ACTION_VIEW intent in UriRouterActivity and lets posted work run.
        // The application's next recorded start is then returned, or null if nothing was started.
        Robolectric.buildActivity(UriRouterActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(uri))).setup();
        ShadowLooper.idleMainLooper();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void changeTabLinkSwitchesTheHomeTab() {
        LLHomeActivity home = home();
        // The routed intent is handed back to the existing home screen, as if the system had
        // delivered it again.
        home.onNewIntent(link("llmerchant://home/changeTab?tabId=mine"));
        ShadowLooper.idleMainLooper();
        ViewGroup tabBar = home.findViewById(R.id.id_tabbar);
        // The bar has three tabs and the mine tab sits at index 2, so only the third icon may be
        // selected. Boolean.TRUE.equals counts a null isSelected as not selected.
        for (int i = 0; i < 3; i++) {
            TabItemIcon icon = tabBar.getChildAt(i).findViewById(R.id.id_tabbar_item_icon);
            assertEquals(i == 2, Boolean.TRUE.equals(icon.getIcon().isSelected));
        }
    }

    @Test
    public void agentVerifyLinkOpensHomeWithTheVerification() {
        LLHomeActivity home = home();
        // The JSON is Base64-encoded, URL-safe and unwrapped, so it survives as a query value. The
        // handler must hand the decoded text to home in the agent_verify extra.
        String data = Base64.encodeToString("{\"virtuallyUID\":\"123\"}".getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP);
        RouterDispatcher.startRequest(new RubasPageRequest(home, "llmerchant://agent/verify?data=" + data),
                result -> codes.add(result.value));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LLHomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"virtuallyUID\":\"123\"}", next.getStringExtra("agent_verify"));
        // The callback must fire exactly once, with value 406.
        assertEquals(List.of(406), codes);
    }

    @Test
    public void krnDialogLinkShowsTheDialogOnThePage() {
        LLHomeActivity home = home();
        // A null listener is passed because this test checks only the shown dialog.
        RouterDispatcher.startRequest(new RubasPageRequest(home, "llmerchant://krndialog?bundleId=B&componentName=C"), null);
        ShadowLooper.idleMainLooper();
        KwaiKrnDialogFragment dialog = null;
        // Keeps the last KwaiKrnDialogFragment among the home screen's fragments.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof KwaiKrnDialogFragment) {
                dialog = (KwaiKrnDialogFragment) fragment;
            }
        }
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("C", dialog.krnFloatingConfig.getLaunchModel().getComponentName());
    }

    @Test
    public void krnLinkAtDefaultSwitchesFindsNoBundleOnDiskAndOpensItsPage() {
        SwitchConfigManager.getInstance().updateSwitches(
                Collections.singletonMap("enableKrnDegradeRouterIntercept", "true"));
        // Clearing the cache makes DegradeRuleManager read the switch just set rather than a value
        // kept from earlier.
        DegradeRuleManager.getInstance().cachedSwitch = null;
        Intent router = link("llmerchant://krn?bundleId=SyvoRaMerchantWriteOff&componentName=Number&themeStyle=1");
        assertEquals(KrnRouterActivity.class.getName(), router.getComponent().getClassName());

        // The recorded intent is built into a real KrnRouterActivity, because the shadow only
        // records starts. Its own next start must be the KwaiRnActivity page for component Number.
        KrnRouterActivity activity = Robolectric.buildActivity(KrnRouterActivity.class, router).setup().get();
        Intent page = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiRnActivity.class.getName(), page.getComponent().getClassName());
        LaunchModel model = page.getParcelableExtra(KwaiRnActivity.KEY_LAUNCH_MODEL);
        assertEquals("Number", model.getComponentName());
    }

    @Test
    public void linksFromAnEmitWithNoHostPageOpenWithTheAppsContext() throws Exception {
        // Both URLs go in as bridge emits with only the application as context, so no page hosts
        // the route.
        for (String url : new String[]{"llmerchant://agent/userList?changeAccount=true",
                "llmerchant://krndialog?bundleId=ShopCoupon&componentName=CouponPanel&useActivity=1"}) {
            // The emit carries dimension router_jump, a viewTag and openUrlInfo.url. It is
            // serialized and wrapped again as the emitData string of the call's JSON argument.
            JSONObject emit = new JSONObject().put("dimension", "router_jump").put("viewTag", 999)
                    .put("openUrlInfo", new JSONObject().put("url", url));
            new BridgeCalls("social").call(app, "dispatchKoiEmitData", new JSONObject().put("emitData", emit.toString()).toString());
        }

        // The dialog's start is read before the agent list start, the reverse of the order the
        // URLs were emitted in.
        Intent dialog = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(KwaiKrnDialogActivity.class.getName(), dialog.getComponent().getClassName());
        assertEquals("CouponPanel", dialog.getData().getQueryParameter("componentName"));
        Intent screen = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(LLAgentListActivity.class.getName(), screen.getComponent().getClassName());
        // A start from the application context must carry FLAG_ACTIVITY_NEW_TASK; the mask checks
        // only that bit.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, screen.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
