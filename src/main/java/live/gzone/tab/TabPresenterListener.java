/*
 * Callback handed a TabPresenter when a tab is presented.
 */
package live.gzone.tab;

public interface TabPresenterListener {
    void onTabPresent(TabPresenter presenter);
}
