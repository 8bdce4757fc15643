package tabmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The tabs of the home tab bar, in order.
 */
public class TabBarModel implements Serializable {
    @SerializedName("tabList")
    public List<TabItemModel> mTabList;

    public List<TabItemModel> getMTabList() {
        return mTabList;
    }

    public void setMTabList(List<TabItemModel> tabList) {
        mTabList = tabList;
    }

    /** The tab with this tag; null when there is none. */
    public TabItemModel getByTag(String tag) {
        if (mTabList != null) {
            for (TabItemModel tab : mTabList) {
                if (tag != null && tag.equals(tab.mTag)) {
                    return tab;
                }
            }
        }
        return null;
    }
}
