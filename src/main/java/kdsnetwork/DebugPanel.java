package kdsnetwork;

import kds.network.DebugWindow;

/** The optimizer's view of the developer window: on when the window shows, messages as toasts. */
public class DebugPanel {
    private final DebugWindow window;

    public DebugPanel(DebugWindow window) {
        this.window = window;
    }

    public boolean isEnabled() {
        return window.isDebugWindowVisible();
    }

    public void showMessage(String message) {
        window.showToast(message);
    }
}
