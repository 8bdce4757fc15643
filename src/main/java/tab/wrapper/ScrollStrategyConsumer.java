/*
 * Passes a ScrollStrategy to the TabContainerViewManager's container view through
 * setScrollStrategy. Two PatchProxy checks guard that call: one keyed on this consumer and one on
 * TabContainerViewManager. If either returns true, the strategy is not applied.
 */
package tab.wrapper;

import androidx.core.view.ScrollStrategy;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.util5.Consumer;

import tabview.TabContainerViewManager;

public final class ScrollStrategyConsumer<T> implements Consumer {
    public final TabContainerViewManager tabView;

    @Override
    public void accept(Object obj) {
        ScrollStrategy scrollStrategy = (ScrollStrategy) obj;
        if (!PatchProxy.applyVoidOneRefs(scrollStrategy, this, ScrollStrategyConsumer.class, "1")) {
            TabContainerViewManager tabContainerViewManager = this.tabView;
            // Only the manager is null-checked; the strategy value is forwarded unchecked.
            Objects.requireNonNull(tabContainerViewManager);
            if (!PatchProxy.applyVoidOneRefs(scrollStrategy, tabContainerViewManager, TabContainerViewManager.class, "2")) {
                tabContainerViewManager.containerView.setScrollStrategy(scrollStrategy);
            }
        }
    }

    public ScrollStrategyConsumer(TabContainerViewManager tabContainerViewManager) {
        this.tabView = tabContainerViewManager;
    }
}
