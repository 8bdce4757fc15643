/*
 * Gives the registry read and write access to the panelController field of one
 * PageDurationCalculator.
 */
package app.comment.panel;

import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PanelControllerAccessor extends Accessor {
    public final CommentPanelBinder binder;
    public final PageDurationCalculator holder;

    public PanelControllerAccessor(CommentPanelBinder binder, PageDurationCalculator holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override // Accessor
    public Object get() {
        return this.holder.panelController;
    }

    @Override // Accessor
    public void set(Object value) {
        // A value that is not a PanelController throws ClassCastException here; null passes the
        // cast and clears the field.
        this.holder.panelController = (PanelController) value;
    }
}
