/*
 * Hands out SharedPreferences by name, backed by MMKV when its native library loads and by the
 * platform SharedPreferences otherwise. Loading the class runs MMKV setup once, and an
 * UnsatisfiedLinkError there sets initialized to false, which moves getPreferences onto the
 * platform path. getPreferences caches one instance per name and copies data over from the
 * platform xml when the MMKV file is missing or older. It then trims oversized files. Events go
 * out through EventReporter.reporter only when it is set, and AppEnvironment.environment must be
 * set before the class is first touched.
 */
package app.mmkv;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.common.collect.Sets;
import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;
import com.velbeno.utility.SystemUtil;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.utility.ArrayUtils;

public class MmkvPreferences {

    /**
     * Holds one instance per preference name across all threads. getPreferences reads it without
     * locking on its fast path, and MmkvLibLoader reads it so that this class has loaded.
     */
    public final static Map<String, SharedPreferences> preferencesCache = new ConcurrentHashMap<>();

    /**
     * Starts true and is cleared only by the static block when the native library cannot be
     * linked. It is volatile so that every thread sees that outcome.
     */
    public static volatile boolean initialized = true;

    static {
        // Only UnsatisfiedLinkError is caught. Any other throwable escapes the static block, so
        // the class fails to load instead of falling back to platform preferences.
        try {
            initMmkv();

            EventReporter.Reporter reporter = EventReporter.reporter;
            if (reporter != null) {
                reporter.report("mmkv_init_state", "success");
            }
        } catch (UnsatisfiedLinkError error) {
            // From here on, getPreferences returns platform SharedPreferences for every name.
            initialized = false;

            EventReporter.Reporter reporter = EventReporter.reporter;
            if (reporter != null) {
                reporter.report("mmkv_init_error", error.toString());
                reporter.report("mmkv_init_state", "fail");
            }
        }
    }

    public static void initMmkv() {
        // The storage root is the app files directory plus "/mmkv". Native loading goes through
        // MmkvLibLoader to AppEnvironment.environment, which must already be set or this call
        // throws.
        MMKV.initialize(
                AppEnvironment.environment.getContext().getFilesDir().getAbsolutePath() + "/mmkv",
                MmkvLibLoader.INSTANCE);

        // Every file is later opened in multi-process mode, so the process mode check is switched
        // off.
        MMKV.disableProcessModeChecker();
        MMKV.registerHandler(new MMKVHandler() {

            @Override
            public boolean wantLogRedirecting() {
                // MMKV sends its log lines to mmkvLog only while SystemUtil.isLogEnabled() returns
                // true.
                return SystemUtil.isLogEnabled();
            }

            @Override
            public MMKVRecoverStrategic onMMKVCRCCheckFail(String path) {
                // The report is sent before the data is dropped, so the event records which file
                // lost its contents.
                reportCheckError(path, "CRCCheckFail");
                // 校验失败时直接丢弃数据
                return MMKVRecoverStrategic.OnErrorDiscard;
            }

            @Override
            public MMKVRecoverStrategic onMMKVFileLengthError(String path) {
                reportCheckError(path, "FileLengthError");
                // 文件长度异常时直接丢弃数据
                return MMKVRecoverStrategic.OnErrorDiscard;
            }

            @Override
            public void mmkvLog(MMKVLogLevel level, String file, int line, String func, String message) {
                // Debug, info and warning lines go to standard output, and error lines go to
                // standard error. LevelNone and any other level print nothing.
                switch (level) {
                    case LevelDebug:
                        System.out.println("KwaiSharedPreferences.d: " + func + " " + message);
                        break;
                    case LevelInfo:
                        System.out.println("KwaiSharedPreferences.i: " + func + " " + message);
                        break;
                    case LevelWarning:
                        System.out.println("KwaiSharedPreferences.w: " + func + " " + message);
                        break;
                    case LevelError:
                        System.err.println("KwaiSharedPreferences.e: " + func + " " + message);
                        break;
                    case LevelNone:
                    default:
                        break;
                }
            }
        });
    }

    /**
     * For an MMKV instance, a null or empty allKeys() result gives an immutable empty set;
     * otherwise the keys go into a new mutable HashSet. Other implementations return
     * getAll().keySet(), which is tied to the map that getAll returned.
     */
    public static Set<String> getAllKeys(SharedPreferences preferences) {
        if (preferences instanceof MMKV) {
            String[] keys = ((MMKV) preferences).allKeys();
            if (ArrayUtils.isEmpty(keys)) {
                return Collections.emptySet();
            }

            return Sets.newHashSet(keys);
        }

        Map<String, ?> preferenceData = preferences.getAll();
        return preferenceData.keySet();
    }

    public static void trimIfOversized(String file, MMKV instance) {
        final long totalSize = instance.totalSize();

        // 默认文件超过 8MB、其它文件超过 4MB 时执行 trim
        final long threshold;
        if (AppEnvironment.environment.getDefaultFileName().equals(file)) {
            threshold = 8 * 1024 * 1024;
        } else {
            threshold = 4 * 1024 * 1024;
        }

        // The comparison is strict, so a file of exactly 4,194,304 bytes is not trimmed. For
        // example, a non-default file of 5,000,000 bytes is trimmed and reported with
        // mBeforeTrimKb 5000000/1024 = 4882, while the default file at that size is left alone.
        if (totalSize > threshold) {
            instance.trim();
            long afterSize = instance.totalSize();
            app.mmkv.model.MmkvTrimInfo info = new app.mmkv.model.MmkvTrimInfo();
            info.mBeforeTrimKb = totalSize / 1024;
            info.mAfterTrimKb = afterSize / 1024;
            info.mFile = file;
            info.mProcessName = AppEnvironment.environment.getProcessName();
            // The captured stack trace shows which caller's first open of this name set off the
            // trim.
            info.mStackTrace = Log.getStackTraceString(new Throwable());

            // 输出每个 key 对应的 value 的大小
            String[] allKeys = instance.allKeys();
            // Value sizes are read after the trim, for the keys that remain.
            info.mValueSizeMap = new HashMap<>();
            if (allKeys != null) {
                for (String key : allKeys) {
                    info.mValueSizeMap.put(key, instance.getValueSize(key));
                }
            }

            EventReporter.Reporter reporter = EventReporter.reporter;
            if (reporter != null) {
                // Gson serializes the info only when a reporter exists.
                reporter.report("mmkv_trim", AppEnvironment.environment.getGson().toJson(info));
            }
        }
    }

    /**
     * The MMKV error callbacks call this with the failing path and a type label. JSON is built
     * only when a reporter is set.
     */
    public static void reportCheckError(String path, String type) {
        app.mmkv.model.MmkvCheckErrorInfo info = new app.mmkv.model.MmkvCheckErrorInfo();
        info.mFile = path;
        info.mType = type;

        EventReporter.Reporter reporter = EventReporter.reporter;
        if (reporter != null) {
            reporter.report("mmkv_check_error", AppEnvironment.environment.getGson().toJson(info));
        }
    }

    // name: Preference key
    @SuppressLint("ApplySharedPref")
    public static SharedPreferences getPreferences(Context context, String name, int mode) {

        // Both arguments are checked before the cache lookup, because ConcurrentHashMap rejects a
        // null key.
        if (context == null) {
            throw new IllegalArgumentException("context is null!");
        }

        if (name == null) {
            throw new IllegalArgumentException("name is null!");
        }

        // This lookup runs without locking. The instance it returns may be MMKV or platform,
        // depending on initialized when the name was first opened.
        SharedPreferences preferences = preferencesCache.get(name);
        if (preferences != null) {
            return preferences;
        }

        // The lock is the interned name, so callers for the same name run one at a time while
        // different names run in parallel.
        synchronized (name.intern()) {
            if (!initialized) {
                // mode is used only here and by the import below, since MMKV always opens in
                // multi-process mode.
                preferences = context.getSharedPreferences(name, mode);
                preferencesCache.put(name, preferences);
            } else {
                File dest = new File(MMKV.getRootDir(), name);
                boolean needReplace = false;
                if (!dest.exists()) {
                    needReplace = true;
                } else {
                    // mmkv 文件存在，同步 sp 文件时，sp 文件是新的，需要同步，否则使用旧数据
                    File lastSp = new File(AppEnvironment.environment.getCacheDir(), name + ".xml");
                    // For example, if the xml was modified after the MMKV file, its data is
                    // imported again. If the xml is older or absent, the MMKV data is kept.
                    if (lastSp.exists() && lastSp.lastModified() > dest.lastModified()) {
                        needReplace = true;
                    }
                }

                // The file is opened in multi-process mode with an encryption key that the
                // environment supplies.
                MMKV instance = MMKV.mmkvWithID(
                        name,
                        MMKV.MULTI_PROCESS_MODE,
                        AppEnvironment.environment.getSecureKey("YOUR_MMKV_CRYPT_KEY"));

                if (needReplace) {
                    // Entries from the platform file are copied into MMKV before the instance is
                    // cached, so callers never see the instance before the import.
                    instance.importFromSharedPreferences(context.getSharedPreferences(name, mode));
                }

                preferences = instance;
                preferencesCache.put(name, preferences);

                // The trim check runs on each first open of a name, after caching.
                trimIfOversized(name, instance);
            }
        }
        return preferences;
    }

}
