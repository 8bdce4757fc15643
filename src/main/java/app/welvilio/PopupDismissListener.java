/*
 * Adapts a Boolean callback to popup dismissal: each dismissal not taken over by PatchProxy
 * reports false, whatever the dismissType, while ViewClickListener reports true on a click.
 */
package app.welvilio;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class PopupDismissListener implements PopupInterface.OnDismissListener {

    public final Function1<Boolean, Unit> listener;

    public PopupDismissListener(Function1<? super Boolean, Unit> listener) {
        // The unchecked cast only narrows the wildcard, since the listener is only invoked with a
        // Boolean.
        this.listener = (Function1<Boolean, Unit>) listener;
    }

    @Override
    public final void onDismiss(Popup popup, int dismissType) {
        if (PatchProxy.applyVoidObjectInt(PopupDismissListener.class, "1", this, popup, dismissType)) {
            return;
        }
        // A null popup throws here before the listener runs.
        Intrinsics.checkNotNullParameter(popup, "<unused var>");
        this.listener.invoke(false);
    }
}
