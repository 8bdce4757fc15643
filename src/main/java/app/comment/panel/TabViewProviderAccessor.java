/*
 * Gives the registry read and write access to the tabViewProvider field of one
 * PageDurationCalculator.
 */
package app.comment.panel;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TabViewProviderAccessor extends Accessor {
    public final CommentPanelBinder binder;
    public final PageDurationCalculator holder;

    public TabViewProviderAccessor(CommentPanelBinder binder, PageDurationCalculator holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override // Accessor
    public Object get() {
        return this.holder.tabViewProvider;
    }

    @Override // Accessor
    public void set(Object value) {
        // A value that is not a TabViewProvider throws ClassCastException here; null passes the
        // cast and clears the field.
        this.holder.tabViewProvider = (TabViewProvider) value;
    }
}
