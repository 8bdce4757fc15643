// Stand-in for React Native's ReactModalHostView (react-android is not served): the native view of
// JS <Modal>. Its React children are kept in a host view that is shown over the page in a dialog,
// with the modal's animation, transparency and hardware layer.
package com.facebook.react.views.modal;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import uimanager.layout.ThemedReactContext;

public class ReactModalHostView extends ViewGroup {

    /** The modal's configuration as a host keeps it; the program reads none of its members. */
    public static class ModalConfig {
    }

    /** Holds the React children; this is what the dialog shows. */
    protected final FrameLayout hostView;
    protected String animationType;
    protected boolean transparent;
    protected boolean hardwareAccelerated;
    private Dialog dialog;

    public ReactModalHostView(ThemedReactContext context) {
        super(context);
        hostView = new FrameLayout(context);
    }

    public ThemedReactContext getReactContext() {
        return (ThemedReactContext) getContext();
    }

    @Override
    public void addView(View child, int index) {
        hostView.addView(child, index);
    }

    @Override
    public int getChildCount() {
        return hostView.getChildCount();
    }

    @Override
    public View getChildAt(int index) {
        return hostView.getChildAt(index);
    }

    @Override
    public void removeView(View child) {
        hostView.removeView(child);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** "none", "slide" or "fade". */
    public void setAnimationType(String animationType) {
        this.animationType = animationType;
    }

    public void setTransparent(boolean transparent) {
        this.transparent = transparent;
    }

    public void setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** Shows the modal, or shows it again with the props set since. */
    public void showOrUpdate() {
        dismiss();
        Activity activity = getReactContext().getCurrentActivity();
        dialog = new Dialog(activity != null ? activity : getContext());
        if (hostView.getParent() != null) {
            ((ViewGroup) hostView.getParent()).removeView(hostView);
        }
        dialog.setContentView(hostView);
        if (dialog.getWindow() != null) {
            if (transparent) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            if (hardwareAccelerated) {
                hostView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        }
        dialog.show();
    }

    /** The JS modal is gone: closes what shows it. */
    public void onDropInstance() {
        dismiss();
    }

    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
