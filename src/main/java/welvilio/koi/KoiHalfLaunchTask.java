/*
 * Captures the raw string inputs for showing a KoiHalfRnFragment dialog and, when run, parses
 * them, builds the fragment with an argument Bundle and shows it on the activity's support
 * fragment manager. Two PatchProxy hooks, one on the fragment class and one on its Companion, are
 * checked in turn; the default path runs only if neither takes the call. Launch options in the
 * parsed LaunchModel are adjusted in place before the model is put into the arguments. disableDim
 * only affects the dialog style and is not passed on as an argument.
 */
package welvilio.koi;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.component.fansgroup.FansGroupSourceType;
import com.kwai.component.fansgroup.FansGroupUtils;
import com.kwai.component.fansgroup.core.dialog.BaseFansGroupDialogFragment;
import com.kwai.component.fansgroup.detail.KoiHalfRnFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import app.device.DeviceUtils;
import krnrequest.RequestConverter;
import app.util3.NumberParser;

import util.StringUtils;
import com.kuaishou.llmerchant.R;

public final class KoiHalfLaunchTask implements Runnable {
    public final Activity activity;
    public final String authorId;
    public final String disableDim;
    public final String welviLioPageV2Status;
    public final String heightRatio;
    /**
     * Passed through unchanged and stored under KEY_KOI_PARAMS.
     */
    public final Serializable koiParams;
    public final String realHeightDp;
    public final String sourceType;
    public final Uri uri;
    public final String joinedStatus;

    public KoiHalfLaunchTask(Activity activity, Uri uri, String authorId, String joinedStatus, Serializable koiParams, String sourceType, String welviLioPageV2Status, String realHeightDp, String heightRatio, String disableDim) {
        this.activity = activity;
        this.uri = uri;
        this.authorId = authorId;
        this.joinedStatus = joinedStatus;
        this.koiParams = koiParams;
        this.sourceType = sourceType;
        this.welviLioPageV2Status = welviLioPageV2Status;
        this.realHeightDp = realHeightDp;
        this.heightRatio = heightRatio;
        this.disableDim = disableDim;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The activity must be a FragmentActivity, or this cast throws ClassCastException when the
        // task runs.
        FragmentActivity fragmentActivity = (FragmentActivity) this.activity;
        // The model may be null; the option edits below check for that, and a null model is still
        // put into the arguments.
        LaunchModel launchModel = RequestConverter.fromUri(this.uri);
        String authorId = this.authorId;
        Serializable koiParams = this.koiParams;
        String disableDim = this.disableDim;
        boolean hasJoinedWelviLio = FansGroupUtils.stringToBoolean(this.joinedStatus);
        // A missing or unparseable sourceType falls back to the type code of
        // FansGroupSourceType.UNKNOWN.
        int source = NumberParser.parseIntOrDefault(this.sourceType, FansGroupSourceType.UNKNOWN.getType());
        boolean isWelviLioPageV2 = FansGroupUtils.stringToBoolean(this.welviLioPageV2Status);
        // Height and ratio fall back to 0 and 0.0f when absent or unparseable.
        int realHeight = NumberParser.parseIntOrDefault(this.realHeightDp, 0);
        float ratio = NumberParser.parseFloatOrDefault(this.heightRatio, 0.0f);
        // The default body runs only if this class has no hook support or its applyVoid returns
        // false; the Companion check below applies the same rule.
        if (!PatchProxy.isSupport(KoiHalfRnFragment.class) || !PatchProxy.applyVoid(new Object[]{fragmentActivity, launchModel, authorId,
                Boolean.valueOf(hasJoinedWelviLio), koiParams, Integer.valueOf(source), Boolean.valueOf(isWelviLioPageV2), Integer.valueOf(realHeight),
                Float.valueOf(ratio), disableDim}, null, KoiHalfRnFragment.class, "12")) {
            KoiHalfRnFragment.Companion companion = KoiHalfRnFragment.Companion;
            if (!PatchProxy.isSupport(KoiHalfRnFragment.Companion.class) || !PatchProxy.applyVoid(new Object[]{fragmentActivity, launchModel, authorId,
                    Boolean.valueOf(hasJoinedWelviLio), koiParams, Integer.valueOf(source), Boolean.valueOf(isWelviLioPageV2), Integer.valueOf(realHeight),
                    Float.valueOf(ratio), disableDim}, companion, KoiHalfRnFragment.Companion.class, "1")) {
                // A new fragment is created on every run, so running the task twice shows two
                // dialogs.
                KoiHalfRnFragment fragment = new KoiHalfRnFragment();
                if (launchModel != null) {
                    Bundle launchOptions = launchModel.getLaunchOptions();
                    if (launchOptions != null) {
                        // Edits the Bundle held by the model, so the change travels with the model
                        // into the arguments below.
                        launchOptions.putBoolean("enableBackBtnHandler", false);
                    }
                }
                if (launchModel != null) {
                    Bundle launchOptions = launchModel.getLaunchOptions();
                    if (launchOptions != null) {
                        launchOptions.putString("containerSource", "KoiHalfRnFragment");
                    }
                }
                // with dimming disabled, HUAWEI devices get a dedicated dialog style
                if (StringUtils.equals(disableDim, "1") && !PatchProxy.applyVoid(fragment, BaseFansGroupDialogFragment.class, "9")) {
                    Object result = PatchProxy.apply(null, DeviceUtils.class, "14");
                    // The DeviceUtils hook answers when it returns anything other than the
                    // sentinel; otherwise a case-sensitive HUAWEI match on the manufacturer
                    // decides.
                    if (result != PatchProxyResult.class ? ((Boolean) result).booleanValue()
                            : Build.MANUFACTURER.contains("HUAWEI")) {
                        fragment.setDialogStyle(R.style.Theme_KoiHalfDialog_NoDim);
                    }
                }
                // These keys must match what KoiHalfRnFragment reads; the V2 flag travels under
                // isFansGroupPageV2.
                Bundle arguments = new Bundle();
                arguments.putParcelable("key_launch_model", launchModel);
                arguments.putString("authorId", authorId);
                arguments.putBoolean("isHasJoinedWelviLio", hasJoinedWelviLio);
                arguments.putInt("source", source);
                arguments.putBoolean("isFansGroupPageV2", isWelviLioPageV2);
                arguments.putInt("halfRnFragmentRealHeightDp", realHeight);
                arguments.putFloat("halfRnFragmentHeightRatio", ratio);
                arguments.putSerializable("KEY_KOI_PARAMS", koiParams);
                fragment.setArguments(arguments);
                // The same tag names the fragment in the manager.
                fragment.showDialog(fragmentActivity.getSupportFragmentManager(), "KoiHalfRnFragment");
            }
        }
    }
}
