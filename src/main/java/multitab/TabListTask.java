package multitab;

import com.kwai.library.widget.viewpager.tabstrip.TabPage;

import java.util.List;

/** Puts a new list of tab pages into the pager. */
public final class TabListTask implements Runnable {
    public final TabListManager manager;
    public final List<? extends TabPage> tabs;

    public TabListTask(TabListManager manager, List<? extends TabPage> tabs) {
        this.manager = manager;
        this.tabs = tabs;
    }

    @Override
    public void run() {
        manager.setTabPages(tabs);
    }
}
