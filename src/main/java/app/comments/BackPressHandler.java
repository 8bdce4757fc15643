/*
 * Back-press hook for one TabsPanel: a press while the panel is showing dismisses it and returns
 * true, and otherwise it returns false.
 */
package app.comments;

import backhandler.SheetConfigProvider;

import com.kwai.component.tabs.panel.TabsPanel;

public final class BackPressHandler implements SheetConfigProvider {

    public final TabsPanel panel;


    @Override
    public final boolean onBackPressed() {
        // The state is read before dismiss, so the result means that this press closed the panel.
        boolean showing = this.panel.isShowing();
        if (showing) {
            this.panel.dismiss(true);
        }
        return showing;
    }

    public BackPressHandler(TabsPanel panel) {
        this.panel = panel;
    }
}
