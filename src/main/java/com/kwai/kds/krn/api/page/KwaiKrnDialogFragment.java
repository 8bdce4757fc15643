/*
 * Dialog fragment that hosts a KRN page inside a floating container. Factory2 builds it from a
 * FloatingConfig: it picks the V2 subclass when foldState is 1, stamps the launch options with
 * start times and a background color, fills a default bizName, and stores the config in the
 * arguments. onViewCreated then rounds the root view, tags the launch options with a container
 * source, and puts a KwaiRnFragment into rn_container bound to the dialog's window, with this
 * fragment as close handler and the optional error listener attached.
 */
package com.kwai.kds.krn.api.page;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.widget.selector.view.RoundedRelativeLayout;

import env.AppEnvironment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.krn.ui.ErrorListener;
import app.krn.ui.FloatingConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.StringUtils;

public class KwaiKrnDialogFragment extends KrnFloatingFragment {
    @Nullable
    public ErrorListener extraParams;
    @NotNull
    public static final Factory2 Companion = new Factory2(null);

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, KwaiKrnDialogFragment.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        FloatingConfig floatingConfig = this.krnFloatingConfig;
        // The config's full height is used as the corner radius of a rounded root; without a
        // config the radius is 0.
        int fullHeight = floatingConfig != null ? floatingConfig.getFullHeight() : 0;
        if (view instanceof RoundedRelativeLayout) {
            ((RoundedRelativeLayout) view).setCornerRadius(fullHeight);
        }
        if (floatingConfig != null) {
            LaunchModel launchModel = floatingConfig.getLaunchModel();
            if (launchModel != null) {
                Bundle launchOptions = launchModel.getLaunchOptions();
                if (launchOptions != null) {
                    // Written into the launch model's own options before the child fragment is
                    // created from that same model.
                    launchOptions.putString("containerSource", "rn_dialog_fragment");
                }
            }
        }
        KwaiRnFragment fragment = KwaiRnFragment.newInstance(floatingConfig != null ? floatingConfig.getLaunchModel() : null);
        this.rnFragment = fragment;
        Dialog dialog = getDialog();
        // With no dialog yet the child gets a null window.
        fragment.setAttachedWindow(dialog != null ? dialog.getWindow() : null);
        fragment.setCloseHandler(this);
        FragmentTransaction beginTransaction = getChildFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.rn_container, fragment);
        // The transaction is scheduled, and the error listener below is set on the same fragment
        // instance.
        beginTransaction.commit();
        ErrorListener errorListener = this.extraParams;
        if (errorListener != null) {
            Intrinsics.checkNotNull(errorListener);
            fragment.setErrorListener(errorListener);
        }
    }

    public static final class Factory2 {
        public Factory2() {
        }

        public Factory2(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @NotNull
        public final KwaiKrnDialogFragment createFragment(@NotNull FloatingConfig floatingConfig) {
            Object applyOneRefs = PatchProxy.applyOneRefs(floatingConfig, this, Factory2.class, "1");
            if (applyOneRefs != PatchProxyResult.class) {
                return (KwaiKrnDialogFragment) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(floatingConfig, "config");
            // foldState 1 selects KwaiKrnDialogFragmentV2; any other value gives the base class.
            KwaiKrnDialogFragment kwaiKrnDialogFragmentV2 = floatingConfig.foldState == 1 ? new KwaiKrnDialogFragmentV2() : new KwaiKrnDialogFragment();
            Bundle bundle = new Bundle();
            LaunchModel launchModel = floatingConfig.getLaunchModel();
            Bundle launchOptions = launchModel != null ? launchModel.getLaunchOptions() : null;
            if (launchOptions != null) {
                // Two start marks go into the same options: wall-clock time here and time since
                // boot just below.
                launchOptions.putLong("startTimestamp", System.currentTimeMillis());
            }
            if (launchOptions != null) {
                launchOptions.putLong("startTimeNodeSinceBoot", SystemClock.elapsedRealtime());
            }
            // An empty background color falls back to the krn_floating_default_bg resource read as
            // a string.
            String bgColor = StringUtils.isEmpty(floatingConfig.getLaunchModel().getBgColor()) ? AppEnvironment.getContext().getResources().getString(R.color.krn_floating_default_bg) : floatingConfig.getLaunchModel().getBgColor();
            if (launchOptions != null) {
                launchOptions.putString("bgColor", bgColor);
            }
            CharSequence bizName = floatingConfig.getBizName();
            // A null or empty bizName is replaced with "center" on the config itself, before it is
            // parceled.
            if (bizName == null || bizName.length() == 0) {
                floatingConfig.setBizName("center");
            }
            // The whole config travels in the arguments under the key krnFloatingConfig.
            bundle.putParcelable("krnFloatingConfig", floatingConfig);
            kwaiKrnDialogFragmentV2.setArguments(bundle);
            return kwaiKrnDialogFragmentV2;
        }
    }
}
