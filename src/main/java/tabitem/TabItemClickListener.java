/*
 * Binds one tab item to its helper, so a tap asks the helper's tabview to select that item.
 */
package tabitem;

import android.view.View;

import tabmodel.TabItemModel;

/**
 * A tap on a tab item selects its tab.
 */
public class TabItemClickListener implements View.OnClickListener {
    public final TabItemHelper helper;
    public final TabItemModel item;

    public TabItemClickListener(TabItemHelper helper, TabItemModel item) {
        this.helper = helper;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The tapped view is ignored; only item decides which tab is selected.
        helper.tabview.selectTab(item);
    }
}
