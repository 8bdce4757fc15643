/*
 * ViewCallback that inflates a fixed layout resource as the popup content and, when the view is
 * destroyed, reports the popup through PopupCancelNotifier.
 */
package dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;

import popup.window.PopupCancelNotifier;

public final class LayoutResProvider implements PopupInterface.ViewCallback {

    public final int layoutRes;

    public LayoutResProvider(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    public final View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not yet attached; parent only supplies
        // its layout params.
        return inflater.inflate(layoutRes, parent, false);
    }

    @Override
    public void onDestroyView(Popup popup) {
        PopupCancelNotifier.notifyCancel(this, popup);
    }
}
