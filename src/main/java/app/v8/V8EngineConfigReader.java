/*
 * Reads and checks the stored location of the full kwai-v8 native library, and holds the shared
 * engine load state. readEngineConfig locks the preferences and parses the "arch:directory" entry
 * through readLibraryConfig. If the entry fails any check, readEngineConfig removes it. The state
 * object starts at 0 and is the lock V8EngineImpl holds while it loads libraries; isLoaded reports
 * only the full-library state.
 */
package app.v8;

import android.content.SharedPreferences;

import preference.EditorCommitter;
import app.util.StringUtils;

import com.kuaishou.gifshow.v8.ServiceHolder;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.AbiUtil;
import com.velbeno.utility.KLogger;

import kotlin.text.StringsKt;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class V8EngineConfigReader {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Load state shared with V8EngineImpl, which synchronizes on this object around each library
     * load and state change.
     */
    @NotNull
    public V8EngineState engineState;
    /**
     * Preferences holder, created from ServiceHolder.INSTANCE on the first getPrefs call.
     */
    @NotNull
    public Lazy prefsLazy;

    public V8EngineConfigReader() {
        if (PatchProxy.applyVoid(this, V8EngineConfigReader.class, "1")) {
            return;
        }
        prefsLazy = LazyKt.lazy(ServiceHolder.INSTANCE);
        // With mask 1 the passed value is ignored and the default 0 is used, so the state starts
        // as not loaded.
        engineState = new V8EngineState(0, 1, null);
    }

    public final SharedPreferences getPrefs() {
        Object apply = PatchProxy.apply(this, V8EngineConfigReader.class, "2");
        if (apply != PatchProxyResult.class) {
            return (SharedPreferences) apply;
        }
        Object value = this.prefsLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (SharedPreferences) value;
    }

    /**
     * Logs the reason and returns null for each invalid entry; for example, "1:/data/libs" on an
     * arm64 device gives arm64 true and the path /data/libs/libkwai-v8.so, as long as that file is
     * a readable regular file.
     */
    public final EngineConfig readLibraryConfig() {
        Object apply = PatchProxy.apply(this, V8EngineConfigReader.class, "7");
        if (apply != PatchProxyResult.class) {
            return (EngineConfig) apply;
        }
        // 配置格式为 "<arch>:<目录>"，arch 为 1 表示 arm64，为 0 表示非 arm64
        String content = getPrefs().getString("v8_engine_config_KEY", null);
        if (content == null) {
            KLogger.error("V8Engine", "readLibraryPath content empry");
            return null;
        }
        // Splits on every colon, so a directory that itself contains a colon gives more than two
        // parts and is rejected.
        List<String> list = StringsKt.split(content, new String[]{":"}, false, 0);
        if (list.size() != 2) {
            KLogger.error("V8Engine", "readLibraryPath wrong segment size");
            return null;
        }
        // Both the arch digit and the directory must be non-empty.
        if (!StringUtils.isEmpty(list.get(0)) && !StringUtils.isEmpty(list.get(1))) {
            int parseInt;
            try {
                parseInt = Integer.parseInt(list.get(0));
            } catch (Exception unused) {
                KLogger.error("V8Engine", "readLibraryPath segments[0] is not a number: " + list.get(0));
                return null;
            }
            boolean arm64;
            // Only 0 and 1 are accepted; for example, "2:/dir" is rejected here.
            if (parseInt != 0 && parseInt != 1) {
                KLogger.error("V8Engine", "readLibraryPath arch is invalid number: " + parseInt);
                return null;
            } else if (parseInt == 1) {
                arm64 = true;
            } else {
                arm64 = false;
            }
            // The recorded arch must match the device's, so a library stored for the other ABI is
            // never returned.
            if (AbiUtil.isArm64() != arm64) {
                KLogger.error("V8Engine", "readLibraryPath read arm64 is " + arm64 + ", but the actual is " + (!arm64));
                return null;
            }
            String directory = list.get(1);
            File file = new File(directory, "libkwai-v8.so");
            boolean fileExists;
            if (file.exists()) {
                fileExists = true;
            } else {
                fileExists = false;
            }
            // The library must exist, be a regular file and be readable before its path is
            // returned.
            if (!fileExists || !file.isFile() || !file.canRead()) {
                KLogger.error("V8Engine", "readLibraryPath invalid path: " + file.getAbsolutePath());
                return null;
            }
            boolean configArm64 = true;
            if (parseInt != 1) {
                configArm64 = false;
            }
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
            return new EngineConfig(configArm64, absolutePath);
        } else {
            KLogger.error("V8Engine", "readLibraryPath some segment is empty");
            return null;
        }
    }

    /**
     * True only for state 2; the lite library (state 1) counts as not loaded.
     */
    public final boolean isLoaded() {
        boolean loaded;
        Object apply = PatchProxy.apply(this, V8EngineConfigReader.class, "8");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        synchronized (this.engineState) {
            loaded = this.engineState.getLoadState() == 2;
        }
        return loaded;
    }

    public final EngineConfig readEngineConfig() {
        EngineConfig readLibraryConfig;
        Object apply = PatchProxy.apply(this, V8EngineConfigReader.class, "4");
        if (apply != PatchProxyResult.class) {
            return (EngineConfig) apply;
        }
        // Reading and clearing happen under one lock on the preferences object, so two callers of
        // this method cannot interleave between the check and the removal.
        synchronized (getPrefs()) {
            readLibraryConfig = readLibraryConfig();
            // 配置无效时清除
            if (readLibraryConfig == null && !PatchProxy.applyVoid(this, V8EngineConfigReader.class, "6")) {
                // Any null result removes the key, including a missing entry, so a bad entry is
                // dropped after its first failed read; the removal is skipped when
                // PatchProxy.applyVoid returns true.
                EditorCommitter.apply(getPrefs().edit().remove("v8_engine_config_KEY"));
            }
        }
        return readLibraryConfig;
    }

    /**
     * Checked library location: the arch flag and the absolute path of libkwai-v8.so; the no-arg
     * form gives false and an empty path.
     */
    public static final class EngineConfig {
        public final boolean arm64;
        @NotNull
        public final String libraryPath;

        public EngineConfig() {
            this(false, "");
        }

        @NotNull
        public final String getLibraryPath() {
            return this.libraryPath;
        }

        public EngineConfig(boolean arm64, @NotNull String libraryPath) {
            Intrinsics.checkNotNullParameter(libraryPath, "libraryPath");
            this.arm64 = arm64;
            this.libraryPath = libraryPath;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
