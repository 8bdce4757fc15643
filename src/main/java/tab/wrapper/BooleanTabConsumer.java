/*
 * Applies a Boolean to the TabContainerViewManager's container view as its scroll-enabled flag.
 * Two PatchProxy checks guard the work: one keyed on this consumer and one on
 * TabContainerViewManager. If either returns true, the setScrollEnabled call is skipped.
 */
package tab.wrapper;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.util5.Consumer;

import kotlin.jvm.internal.Intrinsics;

import tabview.TabContainerViewManager;

public final class BooleanTabConsumer<T> implements Consumer {
    public final TabContainerViewManager tabView;

    @Override
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        if (!PatchProxy.applyVoidOneRefs(bool, this, BooleanTabConsumer.class, "1")) {
            TabContainerViewManager tabContainerViewManager = this.tabView;
            // A null Boolean throws here, before unboxing and before the manager is touched.
            Intrinsics.checkNotNull(bool);
            boolean booleanValue = bool.booleanValue();
            Objects.requireNonNull(tabContainerViewManager);
            // The manager check takes the unboxed boolean, so a proxy sees the same value that
            // would be applied.
            if (!PatchProxy.applyVoidBoolean(TabContainerViewManager.class, "1", tabContainerViewManager, booleanValue)) {
                tabContainerViewManager.containerView.setScrollEnabled(booleanValue);
            }
        }
    }

    public BooleanTabConsumer(TabContainerViewManager tabContainerViewManager) {
        this.tabView = tabContainerViewManager;
    }
}
