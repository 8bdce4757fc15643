/*
 * Detects whether the device build or the app version has changed since it was last saved, by
 * comparing current values with those stored in PluginPrefs.preferences. The fingerprint is
 * Build.FINGERPRINT plus an x64 or x32 suffix, and the version is GlobalConfig.VERSION_NAME. The
 * two change checks only read; the matching save method must run before the current value becomes
 * the baseline for later checks.
 */
package app.plugin.update;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.kwai.plugin.dva.util.CpuAbiUtils;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import config.flags.GlobalConfig;
import pluginconfig.PluginPrefs;
import prefs.EditorCommitter;

public final class VersionChangeChecker implements VersionChecker {

    @NotNull public final Context context;

    @Override
    public void saveFingerprint() {
        if (!PatchProxy.applyVoid(this, VersionChangeChecker.class, "1")) {
            String fingerprint = getFingerprint();
            SharedPreferences.Editor edit = PluginPrefs.preferences.edit();
            // Stored under LastSystemFingerprint, the key that isFingerprintChanged reads back.
            edit.putString("LastSystemFingerprint", fingerprint);
            EditorCommitter.commit(edit);
        }
    }

    public VersionChangeChecker(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public boolean isFingerprintChanged() {
        Object apply = PatchProxy.apply(this, VersionChangeChecker.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // The current fingerprint always ends in x64 or x32, so it never equals the empty default,
        // and the first check before any save reports a change.
        return !Intrinsics.areEqual(getFingerprint(), PluginPrefs.preferences.getString("LastSystemFingerprint", ""));
    }

    @Override
    public boolean isVersionChanged() {
        Object apply = PatchProxy.apply(this, VersionChangeChecker.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // True when the stored name differs from VERSION_NAME, e.g. stored "1.0" against current
        // "1.1".
        return !Intrinsics.areEqual(PluginPrefs.getLastAppVersionName(), getAppVersionName());
    }

    @Override
    public void saveVersion() {
        if (!PatchProxy.applyVoid(this, VersionChangeChecker.class, "4")) {
            String appVersionName = getAppVersionName();
            SharedPreferences.Editor edit = PluginPrefs.preferences.edit();
            // Stored under LastAppVersionName.
            edit.putString("LastAppVersionName", appVersionName);
            EditorCommitter.commit(edit);
        }
    }

    public final String getAppVersionName() {
        Object apply = PatchProxy.apply(this, VersionChangeChecker.class, "6");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String versionName = GlobalConfig.VERSION_NAME;
        // Throws if VERSION_NAME is null, so callers always get a non-null name.
        Intrinsics.checkNotNullExpressionValue(versionName, "VERSION_NAME");
        return versionName;
    }

    public final String getFingerprint() {
        Object apply = PatchProxy.apply(this, VersionChangeChecker.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // e.g. a build fingerprint F with is64Bit true gives "Fx64", so a change of ABI alone
        // counts as a fingerprint change.
        return Build.FINGERPRINT + (CpuAbiUtils.is64Bit(this.context) ? "x64" : "x32");
    }
}
