/*
 * Registry of LiveGzoneTab entries that can be added, cleared, listed, counted and looked up by id
 * or by tab type.
 */
package live.gzone.tab;

import com.kwai.live.gzone.tab.bean.LiveGzoneTab;

import java.util.Collection;

public interface TabManager {
    void addTab(LiveGzoneTab tab);

    void clearTabs();

    Collection<LiveGzoneTab> getAllTabs();

    LiveGzoneTab getTabById(String id);

    LiveGzoneTab getTabByType(LiveGzoneTab.TabType type);

    int size();
}
