/*
 * Sets a Drawable as the background of the TabContainerViewManager's container view. Two
 * PatchProxy checks, one keyed on this consumer and one on TabContainerViewManager, can each skip
 * the setBackgroundDrawable call by returning true.
 */
package tab.wrapper;

import android.graphics.drawable.Drawable;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import app.util5.Consumer;

import tabview.TabContainerViewManager;

public final class DrawableTabConsumer<T> implements Consumer {
    public final TabContainerViewManager tabView;

    @Override
    public void accept(Object obj) {
        Drawable drawable = (Drawable) obj;
        if (!PatchProxy.applyVoidOneRefs(drawable, this, DrawableTabConsumer.class, "1")) {
            TabContainerViewManager tabContainerViewManager = this.tabView;
            // Only the manager is null-checked. The drawable itself is passed on as received,
            // including null.
            Objects.requireNonNull(tabContainerViewManager);
            if (!PatchProxy.applyVoidOneRefs(drawable, tabContainerViewManager, TabContainerViewManager.class, "4")) {
                tabContainerViewManager.containerView.setBackgroundDrawable(drawable);
            }
        }
    }

    public DrawableTabConsumer(TabContainerViewManager tabContainerViewManager) {
        this.tabView = tabContainerViewManager;
    }
}
