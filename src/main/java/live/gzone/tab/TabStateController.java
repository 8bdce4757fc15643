/*
 * Contract to show or hide the tab at an index, select a tab, register boolean callbacks and
 * report whether it is loading.
 */
package live.gzone.tab;

public interface TabStateController {
    void setTabVisible(boolean visible, int index);

    void addListener(BoolCallback boolCallback);

    void setListener(BoolCallback boolCallback, boolean enabled);

    void selectTab(int index);

    boolean isLoading();
}
