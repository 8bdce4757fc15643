package tabitem;

import android.view.ViewGroup;

import java.util.LinkedHashMap;

import tabapi.KrnPageLoadTimeReport;

/**
 * The item views of a tab bar by tab tag, and the size of their icons (0: as laid out).
 */
public class TabItemHelper {
    public final KrnPageLoadTimeReport tabview;
    public final LinkedHashMap<String, ViewGroup> tabViews = new LinkedHashMap<>();
    public int iconSize;

    public TabItemHelper(KrnPageLoadTimeReport tabview) {
        this.tabview = tabview;
    }
}
