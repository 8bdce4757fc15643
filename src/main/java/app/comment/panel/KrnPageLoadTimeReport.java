package app.comment.panel;

import com.kwai.component.tabs.panel.PanelState;
import com.kwai.component.tabs.panel.TabsPanel;

/** The default answers of a TabsPanel.OnPanelCloseListener: state changes need no work. */
public final class KrnPageLoadTimeReport {
    private KrnPageLoadTimeReport() {
    }

    public static void onPanelStateChanged(TabsPanel.OnPanelCloseListener listener, int type, PanelState state) {
    }
}
