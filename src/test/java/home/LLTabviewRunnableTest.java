/*
 * Drives the home activity end to end. IocTable installs the factory provider, a user is
 * committed, the activity is built and set up, and a bridge call of "updateTab" sends a two-entry
 * tab list as JSON. Once the main looper idles, the tab bar must hold two children and the second
 * entry of the tab model must carry the tag "mine". The provider is cleared after each test.
 */
package home;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.home.LLHomeActivity;
import com.kwai.llmerchant.tabview.Tabview;

import app.registry.FactoryUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import testing.BridgeCalls;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class LLTabviewRunnableTest {

    @After
    public void removeIoc() {
        // Clears the provider installed by IocTable.install so that later tests do not inherit it.
        FactoryUtils.setProvider(null);
    }

    @Test
    public void updateTabRedrawsTheHomeTabBar() {
        IocTable.install();
        QCurrentUser.ME.startEdit().setId("1001").setPassToken("pass").commitChanges();
        LLHomeActivity activity = Robolectric.buildActivity(LLHomeActivity.class).setup().get();
        // The looper is idled once here so work posted during setup runs before the bridge call,
        // and once more after the call so the tab update is applied before the views are read.
        ShadowLooper.idleMainLooper();
        new BridgeCalls().call(activity, "llHome", "updateTab", "{\"tabList\":["
                + "{\"tag\":\"home\",\"type\":\"krn\",\"content\":{\"title\":\"Home\"}},"
                + "{\"tag\":\"mine\",\"type\":\"yoda\",\"content\":{\"title\":\"Mine\"}}]}");
        ShadowLooper.idleMainLooper();

        ViewGroup tabBar = activity.findViewById(R.id.id_tabbar);
        assertEquals(2, tabBar.getChildCount());
        Tabview tabview = activity.findViewById(R.id.id_tabview);
        assertEquals("mine", tabview.getTabviewManager().tabBarModel.mTabList.get(1).mTag);
    }
}
