/*
 * Drives LLHomeActivity under Robolectric with the IoC table installed and a current user stored
 * in QCurrentUser. The tests check the tab bar, the tab red dot set through the bridge, tab
 * selection from a link, and the redirect when no user is logged in. Each test installs the table
 * itself, and the provider is removed afterwards so factories do not carry into the next test.
 */
package com.kwai.llmerchant.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.llmerchant.login.LLLoginActivity;
import com.kwai.llmerchant.tabview.widget.TabItemIcon;

import app.registry.FactoryUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import testing.BridgeCalls;
import testing.IocTable;

@RunWith(RobolectricTestRunner.class)
public class LLHomeActivityTest {

    @After
    public void removeIoc() {
        FactoryUtils.setProvider(null);
    }

    @Test
    public void opensWithThreeTabsTheFirstSelectedAndTwoBacksLeave() {
        IocTable.install();
        // The id and pass token are written before the activity is built. The last test shows that
        // with both empty, the activity redirects to login.
        QCurrentUser.ME.startEdit().setId("1001").setPassToken("pass").commitChanges();
        LLHomeActivity activity = Robolectric.buildActivity(LLHomeActivity.class).setup().get();
        // Idling runs the work the activity posted during setup before the tab bar is inspected.
        ShadowLooper.idleMainLooper();

        ViewGroup tabBar = activity.findViewById(R.id.id_tabbar);
        assertNotNull(tabBar);
        assertEquals(3, tabBar.getChildCount());
        for (int i = 0; i < 3; i++) {
            TabItemIcon icon = tabBar.getChildAt(i).findViewById(R.id.id_tabbar_item_icon);
            // Boolean.TRUE.equals counts anything but true, including null, as not selected. Only
            // tab 0 is expected to be selected.
            assertEquals(i == 0, Boolean.TRUE.equals(icon.getIcon().isSelected));
        }

        // The first back press leaves the activity open, and only the second finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTabsRedDotShowsItsCountCappedAt99PlusAndZeroHidesIt() {
        IocTable.install();
        QCurrentUser.ME.startEdit().setId("1001").setPassToken("pass").commitChanges();
        LLHomeActivity activity = Robolectric.buildActivity(LLHomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The dot checked is on tab index 1, which the "message" tag used below is expected to
        // address.
        TextView redDot = ((ViewGroup) activity.findViewById(R.id.id_tabbar)).getChildAt(1).findViewById(R.id.tab_item_reddot);

        BridgeCalls bridge = new BridgeCalls();
        // An unread count of 120 is above 99, so the dot shows the text 99+.
        bridge.call(activity, "llHome", "setTabRedDot", "{\"tag\":\"message\",\"unreadCount\":120}");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, redDot.getVisibility());
        assertEquals("99+", redDot.getText().toString());

        // A count of 0 hides the dot with GONE, so it also takes no space.
        bridge.call(activity, "llHome", "setTabRedDot", "{\"tag\":\"message\",\"unreadCount\":0}");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, redDot.getVisibility());
    }

    @Test
    public void aLinkWithATabTagSelectsThatTab() {
        IocTable.install();
        QCurrentUser.ME.startEdit().setId("1001").setPassToken("pass").commitChanges();
        LLHomeActivity activity = Robolectric.buildActivity(LLHomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // onNewIntent is called directly, and the link's tag=mine query must select the third tab,
        // index 2.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("llmerchant://home?tag=mine")));
        ShadowLooper.idleMainLooper();
        ViewGroup tabBar = activity.findViewById(R.id.id_tabbar);
        for (int i = 0; i < 3; i++) {
            TabItemIcon icon = tabBar.getChildAt(i).findViewById(R.id.id_tabbar_item_icon);
            assertEquals(i == 2, Boolean.TRUE.equals(icon.getIcon().isSelected));
        }
    }

    @Test
    public void aLoggedOutStartOpensTheLoginScreenAndLeavesHome() {
        IocTable.install();
        QCurrentUser.ME.startEdit().setId("").setPassToken("").commitChanges();
        // No idle is needed here: the redirect and the finish already happen within setup.
        LLHomeActivity activity = Robolectric.buildActivity(LLHomeActivity.class).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(LLLoginActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
