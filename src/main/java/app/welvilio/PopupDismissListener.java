package app.welvilio;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;

import ro3.l_2;

import sn3.b2_2;

import so3.l0_2;

public final class PopupDismissListener implements PopupInterface.OnDismissListener {

    public final l_2<Boolean, b2_2> listener;

    public PopupDismissListener(l_2<? super Boolean, b2_2> listener) {
        this.listener = (l_2<Boolean, b2_2>) listener;
    }

    @Override
    public final void onDismiss(Popup popup, int dismissType) {
        if (PatchProxy.applyVoidObjectInt(PopupDismissListener.class, "1", this, popup, dismissType)) {
            return;
        }
        l0_2.p(popup, "<unused var>");
        this.listener.invoke(false);
    }
}
