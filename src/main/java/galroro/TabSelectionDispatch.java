/*
 * Static entry points, taking a tab listener and tab id, for selection dispatch.
 */
package galroro;

public final class TabSelectionDispatch {
    public static void dispatchTabSelected(TabSelectionListener listener, int tabId) {
    }

    public static void dispatchTabUnselected(TabSelectionListener listener, int tabId) {
    }
}
