package com.kwai.kds.krn.api.page;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.kuaishou.llmerchant.R;

import app.krn.ui.BackKeyListener;
import app.rn.bridge.ReactEventHelper;
import app.krn.ui.FloatingCloseCallback;
import app.krn.ui.FloatingConfig;
import container.KrnCloseHandler;
import krncontext.KrnContext;

/**
 * A KRN page floating over the current screen in a dialog, as the "krnFloatingConfig" argument
 * describes. The back key goes to the RN page while the config keeps back from closing, else it
 * closes the dialog; a touch outside closes it. Subclasses put the RN page (rnFragment) into the
 * rn_container view.
 */
public class KrnFloatingFragment extends DialogFragment implements KrnCloseHandler {
    public static final int DEFAULT_FLAGS = 0;

    public FloatingConfig krnFloatingConfig;
    public KwaiRnFragment rnFragment;
    /** True while an open or close animation runs; the back key waits for it. */
    public boolean isAnimating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        FloatingConfig config = arguments == null ? null : (FloatingConfig) arguments.getParcelable("krnFloatingConfig");
        krnFloatingConfig = config != null ? config : new FloatingConfig(new FloatingConfig.Builder());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        OutsideTouchDialog dialog = new OutsideTouchDialog(requireContext(), getTheme());
        dialog.setOnKeyListener(new BackKeyListener(this));
        dialog.outsideTouchListener = new FloatingCloseCallback(this);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout rnContainer = new FrameLayout(inflater.getContext());
        rnContainer.setId(R.id.rn_container);
        return rnContainer;
    }

    /** The window of the dialog, or null before it exists. */
    public Window getWindow() {
        Dialog dialog = getDialog();
        return dialog == null ? null : dialog.getWindow();
    }

    /** The activity that shows the page, or null once it is gone. */
    public Activity getHostActivity() {
        return getActivity();
    }

    /** Where the page sits in the dialog: the config's gravity, unset (0) when it gives none. */
    public int getGravity() {
        int gravity = krnFloatingConfig == null ? -1 : krnFloatingConfig.getGravity();
        return gravity == -1 ? 0 : gravity;
    }

    /** The window animations of the dialog; 0 for none. */
    public int getWindowAnimations() {
        return 0;
    }

    /** Tells the RN page that the mask around it was tapped ("onFloatingMaskClick"). */
    public void onMaskClicked() {
        Object krnContext = rnFragment == null ? null : rnFragment.getKrnContext();
        if (krnContext instanceof KrnContext && ((KrnContext) krnContext).getReactInstanceManager() != null) {
            ReactEventHelper.emitEventToManager(((KrnContext) krnContext).getReactInstanceManager(), "onFloatingMaskClick", "");
        }
    }

    /** Closes the page, with the page's closing animation where it has one. */
    public void dismissWithAnimation(boolean withAnimation) {
        dismissAllowingStateLoss();
    }

    /** Closes the page; true when the back key was used up. */
    public boolean onBackPressed() {
        closeFloating();
        return true;
    }

    public void closeFloating() {
        dismissAllowingStateLoss();
    }

    @Override
    public boolean handleClose(boolean withAnimation) {
        closeFloating();
        return true;
    }
}
