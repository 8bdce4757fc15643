package comment.detail2;

import com.kwai.component.tabs.panel.TabsPanel;

/**
 * The comment detail panel over the comment list: shown for a selected comment, closed by its
 * background. While it is shown (enabled), its filters take the list's events.
 */
public class CommentPanel {
    public final TabsPanel tabsPanel;
    public boolean enabled;

    public CommentPanel(TabsPanel tabsPanel) {
        this.tabsPanel = tabsPanel;
    }

    public void show() {
        enabled = true;
        tabsPanel.show();
    }

    public void dismiss() {
        enabled = false;
        tabsPanel.dismiss(true);
    }
}
