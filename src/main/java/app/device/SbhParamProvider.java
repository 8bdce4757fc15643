/*
 * Returns the "sbh" parameter as a string: first the value cached in ParamPrefsHelper's
 * preferences, and when none is stored, the status bar height measured through the
 * DeviceInfoProvider's context, which is then saved for later calls. Every read and write of
 * preferences goes through reader.getKey("sbh"). If no value can be found, an empty string is
 * returned.
 */
package app.device;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ActivityUtils;

import kotlin.jvm.functions.Function0;

import app.params.ParamPrefsHelper;

import preference.EditorCommitter;

public final class SbhParamProvider implements Function0 {

    /**
     * Supplies the context used for the status bar measurement and the object passed to the
     * PatchProxy hook.
     */
    public final DeviceInfoProvider contextHolder;

    @Override
    public final Object invoke() {
        final DeviceInfoProvider deviceInfoProvider = this.contextHolder;
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(deviceInfoProvider, null, DeviceInfoProvider.class, "95");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (String) applyOneRefsWithListener;
        }
        ParamPrefsHelper reader = ParamPrefsHelper.INSTANCE;
        Objects.requireNonNull(reader);
        Object applyOneRefs = PatchProxy.applyOneRefs("sbh", reader, ParamPrefsHelper.class, "23");
        String value;
        if (applyOneRefs != PatchProxyResult.class) {
            value = (String) applyOneRefs;
        } else {
            Intrinsics.checkNotNullParameter("sbh", "paramsKey");
            value = reader.getPreferences().getString(reader.getKey("sbh"), null);
        }
        // Nothing stored yet: measure it and cache it for the next call
        if (value == null || value.length() == 0) {
            int height = ActivityUtils.getStatusBarHeight(deviceInfoProvider.getContext());
            // Only a positive height is stored and returned; a height of 0 leaves value null or
            // empty, so the next call measures again. A height of 75 is stored and returned as
            // "75".
            if (height > 0) {
                String measured = "" + height;
                if (!PatchProxy.applyVoidTwoRefs("sbh", measured, reader, ParamPrefsHelper.class, "22")) {
                    Intrinsics.checkNotNullParameter("sbh", "paramsKey");
                    if (measured != null) {
                        EditorCommitter.apply(reader.getPreferences().edit().putString(reader.getKey("sbh"), measured));
                    }
                }
                value = measured;
            }
        }
        String result = value;
        // Turns a missing value into "", so callers always get a non-null string.
        if (result == null) {
            result = "";
        }
        PatchProxy.onMethodExit(DeviceInfoProvider.class, "95");
        return result;
    }

    public SbhParamProvider(DeviceInfoProvider deviceInfoProvider) {
        this.contextHolder = deviceInfoProvider;
    }
}
