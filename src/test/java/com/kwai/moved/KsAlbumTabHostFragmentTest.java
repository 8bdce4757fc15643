/*
 * Hosts a two-tab KsAlbumTabHostFragment subclass in an AppCompatActivity. It checks that each
 * TabItem becomes both a pager page and a tab-strip child, and that a pending title maps to a tab
 * position. It also checks that clicking a tab moves the pager and tells both pages about the
 * change. Page counts its selection callbacks so the test can read them after the click.
 */
package com.kwai.moved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.viewpager.tabstrip.TabItem;
import com.kwai.moved.ks_page.fragment.KsAlbumTabHostFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import albumpage.PageSelectionListener;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class KsAlbumTabHostFragmentTest {

    /**
     * Every tab uses this class; onCreateView returns a plain View so the fragment can attach
     * without a layout.
     */
    public static class Page extends Fragment implements PageSelectionListener {
        int selected;
        int unselected;

        @Override
        public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle state) {
            return new android.view.View(inflater.getContext());
        }

        @Override
        public void onPageSelected() {
            selected++;
        }

        @Override
        public void onPageUnselected() {
            unselected++;
        }
    }

    /**
     * Supplies the layout and the tab list that the base class builds its pager and strip from.
     */
    public static class Host extends KsAlbumTabHostFragment {
        @Override
        public int getLayoutResId() {
            return R.layout.album_tab_host;
        }

        @Override
        public List<TabItem> createTabItems() {
            return Arrays.asList(new TabItem("Photo", Page.class, null), new TabItem("Video", Page.class, null));
        }
    }

    @Test
    public void tabsBecomePagesAndSelectionReachesThem() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Host host = new Host();
        Bundle args = new Bundle();
        host.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).commitNow();
        // commitNow attaches the host synchronously; idling the main looper then runs any setup
        // work it posted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, host.getViewPager().getAdapter().getCount());
        assertEquals(2, host.getTabStrip().getChildCount());
        host.pendingTitle = "Video";
        // Video matches the second TabItem, so its position is 1.
        assertEquals(1, host.findPositionByTitle());
        host.pendingTitle = "Music";
        // An unknown title falls back to position 0 rather than a negative index.
        assertEquals(0, host.findPositionByTitle());

        // Clicking the second strip child starts the page change, and the idle lets posted work
        // finish.
        host.getTabStrip().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, host.getCurrentPosition());
        assertTrue(host.getTabStrip().getChildAt(1).isSelected());
        assertFalse(host.getTabStrip().getChildAt(0).isSelected());
        Page video = (Page) host.getCurrentFragment();
        assertEquals(1, video.selected);
        // Page 0 was selected before the click, so it gets exactly one unselect while page 1 gets
        // exactly one select.
        assertEquals(1, ((Page) host.getFragmentAt(0)).unselected);
    }
}
