/*
 * Exposes the panelConfig field of one PageDurationCalculator to the provider registry, reading it
 * in get and writing it in set.
 */
package app.comment.panel;

import com.kwai.component.tabs.panel.TabsPanelConfig;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PanelConfigAccessor extends Accessor {
    public final CommentPanelBinder binder;
    public final PageDurationCalculator holder;

    public PanelConfigAccessor(CommentPanelBinder binder, PageDurationCalculator holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override // Accessor
    public Object get() {
        return this.holder.panelConfig;
    }

    @Override // Accessor
    public void set(Object value) {
        // A value that is not a TabsPanelConfig fails the cast with ClassCastException; null
        // passes and clears the field.
        this.holder.panelConfig = (TabsPanelConfig) value;
    }
}
