package com.kwai.kds.krn.api.page;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.kuaishou.llmerchant.R;

import app.krn.ui.BackKeyListener;
import app.krn.ui.FloatingCloseCallback;
import app.krn.ui.FloatingConfig;
import container.KrnCloseHandler;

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
        OutsideTouchDialog dialog = new OutsideTouchDialog(requireContext());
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
