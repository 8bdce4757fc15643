/*
 * Sets an Integer as the background color of the TabContainerViewManager's container view. A
 * PatchProxy check on this consumer and a second on TabContainerViewManager can each skip the
 * setBackgroundColor call by returning true.
 */
package tab.wrapper;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.util5.Consumer;

import kotlin.jvm.internal.Intrinsics;

import tabview.TabContainerViewManager;

public final class IntegerTabConsumer<T> implements Consumer {
    public final TabContainerViewManager tabView;

    @Override
    public void accept(Object obj) {
        Integer num = (Integer) obj;
        if (!PatchProxy.applyVoidOneRefs(num, this, IntegerTabConsumer.class, "1")) {
            TabContainerViewManager tabContainerViewManager = this.tabView;
            // A null Integer throws here, before unboxing. The unboxed int is what both the
            // manager's proxy check and setBackgroundColor receive.
            Intrinsics.checkNotNull(num);
            int intValue = num.intValue();
            Objects.requireNonNull(tabContainerViewManager);
            if (!PatchProxy.applyVoidInt(TabContainerViewManager.class, "3", tabContainerViewManager, intValue)) {
                tabContainerViewManager.containerView.setBackgroundColor(intValue);
            }
        }
    }

    public IntegerTabConsumer(TabContainerViewManager tabContainerViewManager) {
        this.tabView = tabContainerViewManager;
    }
}
