/*
 * Hosts a KRN page in a dialog that spans the full width at the bottom of the screen. onCreate
 * reads the source and height options from the arguments. onCreateView returns an empty container,
 * which onViewCreated fills with a KwaiRnFragment built from the launch model. onStart then sizes
 * the dialog window with getDialogHeight.
 */
package com.kwai.component.fansgroup.detail;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.krn.model.LaunchModel;
import com.kuaishou.llmerchant.R;
import com.kwai.component.fansgroup.FansGroupSourceType;
import com.kwai.component.fansgroup.core.dialog.BaseFansGroupDialogFragment;
import com.kwai.kds.krn.api.page.KwaiRnFragment;

import app.util3.ResUtil;
import app.welvilio.WelviLioParams;
import util.ActivityUtils;

/**
 * The fans-group page as a half-screen dialog: the KRN page of "key_launch_model" at the bottom of
 * the screen, as tall as "halfRnFragmentRealHeightDp" (dp) or "halfRnFragmentHeightRatio" of the
 * screen give, else the fans group's default half-dialog height for its source.
 */
public class KoiHalfRnFragment extends BaseFansGroupDialogFragment {
    public static final Companion Companion = new Companion();

    public int source;
    public boolean welviLioPageV2;
    public int realHeightDp;
    public float heightRatio;
    public KwaiRnFragment rnFragment;

    /** Builds and shows the dialog (see welvilio.koi.KoiHalfLaunchTask). */
    public static final class Companion {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when no arguments were set; missing keys read as 0, 0f or false,
        // which getDialogHeight treats as not given.
        Bundle arguments = requireArguments();
        source = arguments.getInt("source");
        welviLioPageV2 = arguments.getBoolean("isFansGroupPageV2");
        realHeightDp = arguments.getInt("halfRnFragmentRealHeightDp");
        heightRatio = arguments.getFloat("halfRnFragmentHeightRatio");
    }

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** The dialog's height in px. */
    public int getDialogHeight() {
        // The first match wins. realHeightDp 400 gives dpToPx(400); otherwise heightRatio 0.6 on a
        // 2000 px screen gives 1200; otherwise the default for the source applies, where an
        // unknown source number maps to UNKNOWN. Zero or negative values fall through.
        if (realHeightDp > 0) {
            return ResUtil.dpToPx(realHeightDp);
        }
        if (heightRatio > 0) {
            return (int) (ActivityUtils.getScreenHeight(requireContext()) * heightRatio);
        }
        return WelviLioParams.getHalfDialogHeight(FansGroupSourceType.nameOf(source), welviLioPageV2);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout rnContainer = new FrameLayout(inflater.getContext());
        // The id lets the child transaction in onViewCreated replace into this container.
        rnContainer.setId(R.id.rn_container);
        return rnContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LaunchModel launchModel = requireArguments().getParcelable("key_launch_model");
        rnFragment = KwaiRnFragment.newInstance(launchModel);
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, so null is passed then.
        rnFragment.setAttachedWindow(dialog != null ? dialog.getWindow() : null);
        getChildFragmentManager().beginTransaction().replace(R.id.rn_container, rnFragment).commit();
    }

    @Override
    public void onStart() {
        // Sized after super.onStart, by which point DialogFragment has shown its dialog. Each
        // start recomputes the height, so a ratio follows the current screen height.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, getDialogHeight());
        }
    }
}
