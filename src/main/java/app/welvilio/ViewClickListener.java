package app.welvilio;

import dialog.ButtonClickListener;
import dialog.PopupDialog;

import android.view.View;

import com.kwai.robust.PatchProxy;

import ro3.l_2;

import sn3.b2_2;

import so3.l0_2;

public final class ViewClickListener implements ButtonClickListener {

    public final l_2<Boolean, b2_2> listener;

    public ViewClickListener(l_2<? super Boolean, b2_2> listener) {
        this.listener = (l_2<Boolean, b2_2>) listener;
    }

    @Override
    public final void onButtonClick(PopupDialog popupDialog, View view) {
        if (PatchProxy.applyVoidTwoRefs(popupDialog, view, this, ViewClickListener.class, "1")) {
            return;
        }
        l0_2.p(popupDialog, "<unused var>");
        l0_2.p(view, "<unused var>");
        this.listener.invoke(true);
    }
}
