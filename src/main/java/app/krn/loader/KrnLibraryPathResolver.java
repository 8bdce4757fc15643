/*
 * Resolves an absolute path for a native library file from a stored "arch:dir" preference entry,
 * checking that the architecture flag matches the device ABI and that the file is readable.
 * getLibraryPath is the entry point: it locks on the SharedPreferences object, delegates to
 * resolveLibraryPath, and wipes the preference file when no path comes back. The first success
 * caches the directory in static libraryDir, which later lookups reuse for any file name. Each
 * method first offers the call to PatchProxy and returns any non-sentinel result unchanged.
 */
package app.krn.loader;

import android.content.SharedPreferences;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.AbiUtil;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

import log.LogHolder;

import logging.Logger;

import org.jetbrains.annotations.Nullable;

import prefs.EditorCommitter;

import kotlin.LazyKt;
import kotlin.Lazy;

import util.StringUtils;

public final class KrnLibraryPathResolver {

    public static final Lazy preferences = LazyKt.lazy(com.kwai.kds.krn.api.dva.KrnLibraryPathPrefsProvider.INSTANCE);
    // 已校验通过的 so 目录缓存
    @Nullable
    public static String libraryDir;
    @Nullable
    public static String fallbackPath;

    public static final KrnLibraryPathResolver instance = new KrnLibraryPathResolver();

    public final boolean isEnabled() {
        Object apply = PatchProxy.apply(this,KrnLibraryPathResolver.class, "7");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        // Mirrors flag Q of the shared preference manager; getLibraryPath does not consult it, so
        // gating is up to the caller.
        return KrnSharedPreferenceManager.instance.isFlagQEnabled();
    }

    public final SharedPreferences getPreferences() {
        Object apply = PatchProxy.apply(this,KrnLibraryPathResolver.class, "1");
        if (apply != PatchProxyResult.class) {
            return (SharedPreferences) apply;
        }
        Object value = preferences.getValue();
        return (SharedPreferences) value;
    }

    @Nullable
    public final String getLibraryPath(String fileName) {
        Object applyOneRefs = PatchProxy.applyOneRefs(fileName,this, KrnLibraryPathResolver.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        // Locking on the preferences instance serializes resolution with the clear below, so one
        // thread cannot wipe the entry while another reads it or fills libraryDir.
        synchronized (getPreferences()) {
            String resolveLibraryPath = instance.resolveLibraryPath(fileName);
            if (resolveLibraryPath == null) {
                KrnLibraryPathResolver resolver = instance;
                // 路径无效时清空配置
                if (!PatchProxy.applyVoid(resolver, KrnLibraryPathResolver.class, "5")) {
                    // A failed resolution clears every key in this preference file, not only the
                    // config key, unless the PatchProxy void hook reports it handled the call;
                    // later lookups then log empty content and return null until the entry is
                    // written again.
                    EditorCommitter.apply(resolver.getPreferences().edit().clear());
                }
            }
            return resolveLibraryPath;
        }
    }

    /**
     * 从 sp 读取 fileName 的路径，无效时返回空
     */
    public final String resolveLibraryPath(String fileName) {
        Object apply = PatchProxy.applyOneRefs(fileName,this, KrnLibraryPathResolver.class, "6");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // A directory that passed the checks below is reused for any file name, with no existence
        // or readability check on the new file.
        if (libraryDir != null) {
            return libraryDir + '/' + fileName;
        }
        String string = getPreferences().getString("krnLibraryConfig_key", null);
        if (string == null) {
            LogHolder.logger.error("ReactNative", "readLibraryPath content empry");
            return null;
        }
        // 格式为 "arch:dir"
        List segments = StringsKt.split(string, new String[]{":"}, false, 0);
        // The split is on every colon, so "1:/d/lib" gives ["1", "/d/lib"], while a directory
        // containing a colon yields more than two parts and is rejected here.
        if (segments.size() != 2) {
            LogHolder.logger.error("ReactNative", "readLibraryPath wrong segment size");
            return null;
        }
        String segment0 = (String) segments.get(0);
        String segment1 = (String) segments.get(1);
        if (StringUtils.isEmpty(segment0) || StringUtils.isEmpty(segment1)) {
            LogHolder.logger.error("ReactNative", "readLibraryPath some segment is empty");
            return null;
        }
        int parseInt;
        try {
            // Only 0 and 1 get through: "x" fails parsing here and "2" fails the range check
            // below; 1 means arm64.
            parseInt = Integer.parseInt((String) segments.get(0));
        } catch (Exception e) {
            LogHolder.logger.error("ReactNative", "readLibraryPath segments[0] is not a number: " + ((Object) ((String) segments.get(0))));
            return null;
        }
        if (parseInt != 0 && parseInt != 1) {
            LogHolder.logger.error("ReactNative", "readLibraryPath arch is invalid number: " + parseInt);
            return null;
        }
        boolean isArm64 = parseInt == 1;
        // Example: "0:/d/lib" read on an arm64 device gives isArm64 false against true, so the
        // entry is rejected and getLibraryPath clears the preferences.
        if (AbiUtil.isArm64() != isArm64) {
            Logger kDLog = LogHolder.logger;
            kDLog.error("ReactNative", "readLibraryPath read arm64 is " + isArm64 + ", but the actual is " + !isArm64);
            return null;
        }
        File file = new File(((String) segments.get(1)) + '/' + fileName);
        // The directory is cached only after the file proves to be a readable regular file.
        if (file.exists() && file.isFile() && file.canRead()) {
            libraryDir = (String) segments.get(1);
            return file.getAbsolutePath();
        }
        LogHolder.logger.error("ReactNative", "readLibraryPath invalid path: " + file.getAbsolutePath());
        return null;
    }
}
