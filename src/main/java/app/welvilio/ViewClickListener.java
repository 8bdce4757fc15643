/*
 * Adapts a Boolean callback to a dialog button: each click not taken over by PatchProxy reports
 * true to the listener.
 */
package app.welvilio;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

import android.view.View;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements ButtonClickListener {

    public final Function1<Boolean, Unit> listener;

    public ViewClickListener(Function1<? super Boolean, Unit> listener) {
        // The unchecked cast narrows the wildcard type; the listener is only invoked with a
        // Boolean.
        this.listener = (Function1<Boolean, Unit>) listener;
    }

    @Override
    public final void onButtonClick(PopupDialog popupDialog, View view) {
        if (PatchProxy.applyVoidTwoRefs(popupDialog, view, this, ViewClickListener.class, "1")) {
            return;
        }
        // Both arguments must be non-null; a null one throws before the listener runs.
        Intrinsics.checkNotNullParameter(popupDialog, "<unused var>");
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        this.listener.invoke(true);
    }
}
