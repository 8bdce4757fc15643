/*
 * Turns a default TabSpec into a new TabItemModel on each call, copying tag, type and URL and
 * resolving the title and icons into strings.
 */
package tabfactory;

import env.AppEnvironment;

import tabbar.TabSpec;
import tabmodel.TabItemModel;

/**
 * Makes the tab items of the home tab bar from its default tabs.
 */
public final class TabBarFactory {
    public static final TabBarFactory INSTANCE = new TabBarFactory();

    private TabBarFactory() {
    }

    public TabItemModel createTab(TabSpec spec) {
        TabItemModel item = new TabItemModel();
        item.mTag = spec.tag;
        item.mType = spec.type;
        item.mUrl = spec.url;
        TabItemModel.TabContent content = new TabItemModel.TabContent();
        content.mTitle = AppEnvironment.appContext.getString(spec.titleRes);
        content.mIcon = "res:///" + spec.iconRes;
        content.mUnselectedIcon = "res:///" + spec.unselectedIconRes;
        item.mContent = content;
        return item;
    }
}
