/*
 * Exposes a loading flag and three non-null ObservableValue streams for items, tab events and the
 * refreshing state.
 */
package app.home3;

import app.factory.Readiness;
import app.item.HomeItem;
import app.livedata2.ObservableValue;
import app.tab.HomeTab;

import org.jetbrains.annotations.NotNull;

public interface HomeDataSource extends Readiness {
    public boolean isLoading();

    @NotNull
    public ObservableValue<HomeItem> observeItems();

    @NotNull
    public ObservableValue<HomeTab> observeEvents();

    @NotNull
    public ObservableValue<Boolean> observeRefreshing();
}
