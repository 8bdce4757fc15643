/*
 * Callback pair told the id of a tab being selected or unselected.
 */
package galroro;

public interface TabSelectionListener {
    void onTabUnselected(int tabId);

    void onTabSelected(int tabId);
}
