/*
 * Shows a React Native page inside a floating bottom sheet. onViewCreated reads a FloatingConfig
 * from the fragment arguments, tags its launch bundle with this container's name, and embeds a
 * KwaiRnFragment into R.id.rn_container. The embedded fragment gets this sheet as its close
 * handler and sheetHandler as its state view. Closing goes through closeSheet, which defers to an
 * optional BottomSheetCallback, and dismissal is reported to that same callback.
 */
package com.velbeno.plugin.payment.fragment;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import androidx.annotation.NonNull;

import com.kuaishou.llmerchant.R;
import com.kwai.kds.krn.api.page.KrnFloatingFragment;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.robust.PatchProxy;

import app.factory.FactoryHolder;

import app.krn.ui.FloatingConfig;

import screen.ScreenState;

import sheetload.SheetLoadListener;

import stateview.SheetHandler;

public class KsCoinKrnBottomSheetFragment extends KrnFloatingFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Optional listener; while it is null, closeSheet dismisses the sheet itself and onDismiss
     * notifies nobody.
     */
    public BottomSheetCallback callback;
    public SheetHandler sheetHandler;

    public KsCoinKrnBottomSheetFragment() {
        // When PatchProxy.applyVoid reports the call handled, construction stops here and neither
        // field is assigned.
        if (PatchProxy.applyVoid(this, KsCoinKrnBottomSheetFragment.class, "1")) {
            return;
        }
        this.callback = null;
        // State view handed to the embedded RN fragment: the stock loading and error views pass
        // through unchanged, the loading view is suppressed (showLoadingView returns false) and
        // the error view is allowed.
        this.sheetHandler = new SheetHandler() {
            @Override
            public View createErrorView(@NonNull ViewGroup viewGroup, View originErrorView) {
                return originErrorView;
            }

            @Override
            public View createLoadingView(@NonNull ViewGroup viewGroup, View originLoadingView) {
                return originLoadingView;
            }

            @Override
            public boolean showLoadingView() {
                return false;
            }

            @Override
            public boolean showErrorView() {
                return true;
            }
        };
    }

    public interface BottomSheetCallback {
        void onClose(String message);

        void onDismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, KsCoinKrnBottomSheetFragment.class, "2")) {
            return;
        }
        super.onViewCreated(view, bundle);
        // Without arguments or a FloatingConfig there is nothing to render, so the sheet closes
        // instead of staying empty.
        if (getArguments() == null) {
            closeSheet();
            return;
        }
        FloatingConfig config = (FloatingConfig) getArguments().getParcelable("krnFloatingConfig");
        if (config == null) {
            closeSheet();
            return;
        }
        // Host the RN page described by the floating config inside this sheet.
        config.getLaunchModel().getBundle().putString("containerSource", "KsCoinKrnBottomSheetFragment");
        // The containerSource tag is written before newInstance reads the launch model.
        KwaiRnFragment fragment = KwaiRnFragment.newInstance(config.getLaunchModel());
        // getDialog() must be non-null here, so the fragment has to be shown as a dialog before
        // its view is created.
        fragment.setAttachedWindow(getDialog().getWindow());
        fragment.setCloseHandler(this);
        fragment.setStateView(this.sheetHandler);
        fragment.setErrorListener(new SheetLoadListener(this));
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        // replace rather than add, so a recreated view swaps out any RN fragment already in the
        // container instead of stacking a second one.
        beginTransaction.replace(R.id.rn_container, fragment);
        beginTransaction.commit();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.applyVoidOneRefs(dialogInterface, this, KsCoinKrnBottomSheetFragment.class, "3")) {
            return;
        }
        super.onDismiss(dialogInterface);
        // The field is read once into a local so the null check and the call see the same
        // listener.
        BottomSheetCallback callback = this.callback;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public final void closeSheet() {
        if (PatchProxy.applyVoid(this, KsCoinKrnBottomSheetFragment.class, "4")) {
            return;
        }
        BottomSheetCallback callback = this.callback;
        // With a callback, the caller decides how to close (onClose gets an empty message) and
        // nothing is dismissed here; without one the sheet dismisses itself, allowing state loss
        // so this also works after state has been saved.
        if (callback != null) {
            callback.onClose("");
        } else {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration configuration) {
        if (PatchProxy.applyVoidOneRefs(configuration, this, KsCoinKrnBottomSheetFragment.class, "6")) {
            return;
        }
        super.onConfigurationChanged(configuration);
        // Dismisses on a configuration change only when the ScreenState from FactoryHolder says
        // so; otherwise the sheet stays open through the change.
        if (((ScreenState) FactoryHolder.get(1281216952)).shouldDismissOnConfigurationChange()) {
            dismissAllowingStateLoss();
        }
    }
}
