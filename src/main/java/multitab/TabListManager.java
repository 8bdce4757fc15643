package multitab;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.kwai.library.widget.viewpager.tabstrip.PagerSlidingTabStrip;
import com.kwai.library.widget.viewpager.tabstrip.TabItem;
import com.kwai.library.widget.viewpager.tabstrip.TabPage;
import com.kwai.library.widget.viewpager.tabstrip.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The pages of the multi-tab page: one fragment per tab page, replaced as a whole. */
public class TabListManager extends TabPagerAdapter {
    public final List<TabPage> tabPages = new ArrayList<>();

    public TabListManager(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    public void setTabPages(List<? extends TabPage> pages) {
        tabPages.clear();
        tabPages.addAll(pages);
        setTabs(new ArrayList<TabItem>(tabPages));
        notifyTabsChanged();
    }

    public PagerSlidingTabStrip.Tab getTab(int position) {
        return position >= 0 && position < tabPages.size() ? tabPages.get(position).getTab() : null;
    }

    /** The view of the tab at position: its page's view (null while the page has none). */
    public View getTabView(int position) {
        return getFragment(position) != null ? getFragment(position).getView() : null;
    }
}
