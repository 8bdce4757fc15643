package tabapi;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.subjects.Subject;
import tabmodel.RedDotModel;
import tabmodel.TabBarModel;
import tabmodel.TabChangedEvent;
import tabmodel.TabItemModel;

/**
 * Runs a tab bar: builds its tabs, selects one, sets red dots and reloads the pages.
 */
public interface TabManager {
    Subject<TabChangedEvent> getTabChangedObserver();

    Subject<String> getPageLoadedObserver();

    void reload();

    void updateRedDot(RedDotModel redDotModel);

    void selectTab(TabItemModel item);

    void setupTabBar(FragmentActivity activity, TabBarModel tabBarModel);
}
