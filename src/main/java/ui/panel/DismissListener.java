/*
 * Callback for a dismissal. PanelController adds and removes these listeners.
 */
package ui.panel;

public interface DismissListener {
    void onDismiss();
}
