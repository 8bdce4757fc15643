/*
 * Tests KrnMultiTabFragment hosted in a bare FragmentActivity. One test drives the header's scroll
 * offset and the selected tab and checks which of header, sticky tab bar and pager may scroll; it
 * then fires the header page's load error and retries. The other feeds a three-tab TabConfig and
 * checks that the pager builds one KrnMultiTabSubFragment per tab. Each of those hosts a
 * KwaiRnFragment launched from the tab's scheme URL, with the fragment's session id and the
 * back-button handler off.
 */
package com.kwai.kds.krn.api.page.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KrnMultiTabFragmentTest {

    private static TabConfig.TabItem tab(TabConfig config, String title, String component) {
        // TabItem is an inner class, so it has to be created through an outer TabConfig instance.
        TabConfig.TabItem item = config.new TabItem();
        item.title = title;
        // Only componentName differs, so each tab's KRN page is identified by its component.
        item.schemeUrl = "llmerchant://krn?bundleId=shop&componentName=" + component;
        return item;
    }

    private static KrnMultiTabFragment show() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(activity);
        // A generated id gives the fragment transaction a container to add into.
        container.setId(View.generateViewId());
        activity.setContentView(container);
        KrnMultiTabFragment fragment = KrnMultiTabFragment.newInstance(new LaunchModel("shop", "Header", "t", null));
        // commitNow adds the fragment at once; the idle that follows runs any work it queued.
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    @Test
    public void headerModesAndLoadErrorWithRetry() {
        KrnMultiTabFragment fragment = show();
        assertTrue(fragment.tabBehavior != null);

        // Of the offsets tried, 1 stops the header scrolling and makes the tab bar sticky, 0
        // undoes both, and 7 leaves the header scrollable.
        fragment.setScrollOffset(1);
        assertFalse(fragment.headerScrollable);
        assertTrue(fragment.tabBehavior.sticky);
        fragment.setScrollOffset(0);
        assertTrue(fragment.headerScrollable);
        assertFalse(fragment.tabBehavior.sticky);
        fragment.setScrollOffset(7);
        assertTrue(fragment.headerScrollable);
        // After index 1 is selected, the pager reports itself not scrollable.
        fragment.setSelectedIndex(1);
        assertFalse(fragment.viewPager.scrollable);

        // Simulates the header page failing to load: the error layout shows and the spinner hides.
        fragment.rnFragment.errorListener.onError(new IllegalStateException("bundle"));
        assertEquals(View.VISIBLE, fragment.errorLayout.getVisibility());
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        // Clicking the error view retries: the error layout hides and the spinner shows again.
        fragment.errorView.performClick();
        assertEquals(View.GONE, fragment.errorLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.loadingView.getVisibility());
    }

    @Test
    public void configWithThreeTabsShowsThreeKrnPagesAndSelectsTheIndex() {
        KrnMultiTabFragment fragment = show();
        // Even before any config, the header page's launch options carry the fragment's session
        // id.
        assertEquals(fragment.getSessionId(), fragment.rnFragment.getLaunchModel().getLaunchOptions()
                .getString(TabLaunchHelper.KEY_SESSION_ID));

        TabConfig config = new TabConfig();
        // index 1 should open the pager on the second tab, Goods.
        config.index = 1;
        config.minHeight = -1;
        config.reboundMaxHeight = -1;
        config.dataList = new ArrayList<>();
        config.dataList.add(tab(config, "Orders", "Orders"));
        config.dataList.add(tab(config, "Goods", "Goods"));
        config.dataList.add(tab(config, "Fans", "Fans"));
        fragment.setConfig(config);
        ShadowLooper.idleMainLooper();

        // One pager page for each of the three dataList entries.
        assertEquals(3, fragment.viewPager.getAdapter().getCount());
        assertEquals("Goods", fragment.pagerAdapter.getTab(1).getTitle());
        assertEquals(1, fragment.viewPager.getCurrentItem());
        // Once a config has arrived, the loading view is hidden.
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        Fragment page = fragment.pagerAdapter.getFragment(1);
        assertTrue(page instanceof KrnMultiTabSubFragment);
        assertSame(fragment, ((KrnMultiTabSubFragment) page).getParentTabFragment());
        // The sub fragment hosts the KRN page as its first child fragment.
        KwaiRnFragment rn = (KwaiRnFragment) page.getChildFragmentManager().getFragments().get(0);
        LaunchModel model = rn.getLaunchModel();
        assertEquals("Goods", model.getComponentName());
        // The default true means a missing key would fail this check; the tab page must get false
        // explicitly.
        assertFalse(model.getLaunchOptions().getBoolean("enableBackBtnHandler", true));
        // Tab pages carry the same session id as the header page.
        assertEquals(fragment.getSessionId(), model.getLaunchOptions().getString(TabLaunchHelper.KEY_SESSION_ID));
    }
}
