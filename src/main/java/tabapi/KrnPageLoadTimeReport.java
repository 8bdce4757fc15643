package tabapi;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.subjects.Subject;
import tabmodel.RedDotModel;
import tabmodel.TabBarModel;
import tabmodel.TabChangedEvent;
import tabmodel.TabItemModel;

/**
 * A tab view of the home screen: it renders a tab bar, selects tabs, shows red dots, reloads its
 * pages and tells of tab changes and loaded pages.
 */
public interface KrnPageLoadTimeReport {
    void selectTab(TabItemModel tab);

    void updateRedDot(RedDotModel redDotModel);

    void reload();

    void renderTabBar(FragmentActivity activity, TabBarModel tabBarModel);

    Subject<TabChangedEvent> getTabChangedObserver();

    Subject<String> getPageLoadedObserver();
}
