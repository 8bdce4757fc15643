/*
 * Dismisses a TabsPanel, passing true, on every close event whatever its type; panel state changes
 * go to KrnPageLoadTimeReport's static onPanelStateChanged along with this listener.
 */
package app.comments;

import app.comment.panel.KrnPageLoadTimeReport;

import com.kwai.component.tabs.panel.PanelState;
import com.kwai.component.tabs.panel.TabsPanel;

public final class PanelCloseListener implements TabsPanel.OnPanelCloseListener {

    public final TabsPanel panel;

    @Override
    public final void onPanelCloseEvent(int type) {
        this.panel.dismiss(true);
    }

    public PanelCloseListener(TabsPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onPanelStateChanged(int type, PanelState state) {
        KrnPageLoadTimeReport.onPanelStateChanged(this, type, state);
    }
}
