/*
 * Writes switch stream log entries to an ObiwanLogger created for "kswitch", and caches them in
 * memory until that logger exists. log filters each entry by tag against a configured level and
 * tries to create the logger on first use. It then either caches the entry or writes it. Cached
 * entries are flushed by a background task once the logger is ready, or by logToObiwanOnCrash when
 * a crash is reported. The logger, the initialized flag and the cache list are shared static
 * state, while the tag, process name and both levels are computed once through Kotlin lazy values.
 */
package app.switchlog2;

import env.AppEnvironment;
import service.ServiceLocator;
import app.obiwan.ObiwanLogger;
import app.obiwan.ObiwanLoggerFactory;
import storage.StorageProvider;
import app.switchlog.ISwitchStreamLog;
import switchlog.LogMessage;
import routing.TaskRunner;

import com.kwai.logger.KwaiLog;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.KLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nSwitchStreamLogImpl.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SwitchStreamLogImpl.kt\ncom/kwai/framework/switchs/log/SwitchStreamLogImpl\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,187:1\n3829#2:188\n4344#2,2:189\n1863#3,2:191\n1863#3,2:193\n*S KotlinDebug\n*F\n+ 1 SwitchStreamLogImpl.kt\ncom/kwai/framework/switchs/log/SwitchStreamLogImpl\n*L\n105#1:188\n105#1:189,2\n109#1:191,2\n161#1:193,2\n*E\n")
public final class SwitchStreamLogImpl implements ISwitchStreamLog {
    /**
     * Single instance used by the suppliers, the flush task and the crash handler; all state lives
     * in static fields.
     */
    @NotNull
    public static final SwitchStreamLogImpl INSTANCE = new SwitchStreamLogImpl();

    @NotNull
    public static final Lazy tag = LazyKt.lazy(LogTagSupplier.INSTANCE);

    /**
     * Set once log() has created the logger; while it is false, log() caches entries instead of
     * writing them.
     */
    @NotNull
    public static AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Synchronized list holding entries that arrived before the logger existed; flushCache empties
     * it.
     */
    @NotNull
    public static final Lazy cacheList = LazyKt.lazy(SyncListSupplier.INSTANCE);

    @NotNull
    public static final Lazy processName = LazyKt.lazy(ProcessNameSupplier.INSTANCE);

    @NotNull
    public static final Lazy switchLogV2Level = LazyKt.lazy(SwitchLogV2Supplier.INSTANCE);

    @NotNull
    public static final Lazy sceneLogType = LazyKt.lazy(SceneLogTypeSupplier.INSTANCE);

    /**
     * Null until creation succeeds in log() or logToObiwanOnCrash; until then writeLog drops
     * entries.
     */
    @Nullable
    public static ObiwanLogger logger;

    /**
     * Returns the switch_scene directory path with a trailing separator. When that directory
     * exists, it also logs the file count and each non-.nomedia file, which does not change the
     * result.
     */
    @Override
    @NotNull
    public String getSceneLogDir() {
        Object apply = PatchProxy.apply(this, SwitchStreamLogImpl.class, "9");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }

        File scene = ((StorageProvider) ServiceLocator.get(-1504323719))
                .getDir("switch_scene");
        String path = scene.getAbsolutePath() + File.separator;
        File file = new File(path);

        if (file.exists() && file.isDirectory()) {
            File[] listFiles = new File(path).listFiles();
            List<File> list = null;

            // listFiles returns null on an I/O error, in which case the size is logged as null and
            // no per-file lines follow.
            if (listFiles != null) {
                list = new ArrayList<>();
                for (File f : listFiles) {
                    String name = f.getName();
                    if (!StringsKt.endsWith(name, ".nomedia", false)) {
                        list.add(f);
                    }
                }
            }

            KLogger.d("ISwitchStreamLog",
                    "场景日志：" + file.getPath() + ",size=" + (list != null ? Integer.valueOf(list.size()) : null) + ",exist=" + file.exists());

            if (list != null) {
                for (File f : list) {
                    KLogger.d("ISwitchStreamLog", "场景日志：" + f.getPath() + ",exist=" + f.exists());
                }
            }
        }

        return path;
    }

    /**
     * Filters by tag, then writes, caches or schedules a flush. For example, at level 1 a "G"
     * entry is kept and a "V" entry dropped; at level 0 only "C" and "E" entries get through, and
     * any other tag is always dropped.
     */
    @Override
    public void log(@NotNull LogMessage logBase) {
        if (PatchProxy.applyVoidOneRefs(logBase, this, SwitchStreamLogImpl.class, "14")) {
            return;
        }
        String tag = logBase.tag;
        boolean shouldWrite;
        // Decide from the tag and the configured level whether this entry is written
        Object apply = PatchProxy.applyOneRefs(tag, this, SwitchStreamLogImpl.class, "19");
        if (apply != PatchProxyResult.class) {
            shouldWrite = (Boolean) apply;
        }
        else {
            shouldWrite = false;
            if (Intrinsics.areEqual("G", tag)) {
                Object generalApply = PatchProxy.apply(this, SwitchStreamLogImpl.class, "11");
                boolean generalEnabled;
                if (generalApply != PatchProxyResult.class) {
                    generalEnabled = (Boolean) generalApply;
                } else {
                    int level = getSwitchLogV2Level();
                    // Level 1 or 2 keeps "G" entries; 0, negative values and 3 or more do not.
                    generalEnabled = 1 <= level && level < 3;
                }
                if (generalEnabled) {
                    shouldWrite = true;
                }
            }

            if (Intrinsics.areEqual("V", tag) || Intrinsics.areEqual("real_log_time", tag)) {
                Object verboseApply = PatchProxy.apply(this, SwitchStreamLogImpl.class, "10");
                // "V" and "real_log_time" entries need exactly level 2.
                if (verboseApply != PatchProxyResult.class ? (Boolean) verboseApply : getSwitchLogV2Level() == 2) {
                    shouldWrite = true;
                }
            }

            // Entries tagged "C" or "E" are kept at every level.
            if (Intrinsics.areEqual("C", tag) || Intrinsics.areEqual("E", tag)) {
                shouldWrite = true;
            }
        }

        if (!shouldWrite) {
            return;
        }

        if (!PatchProxy.applyVoidOneRefs(logBase, this, SwitchStreamLogImpl.class, "15")) {
            // Creation is retried on every kept entry until it succeeds; an Exception leaves
            // initialized false, so the entry falls through to the cache below.
            if (!PatchProxy.applyVoid(this, SwitchStreamLogImpl.class, "8")) {
                boolean init = initialized.get();
                if (!init) {
                    try {
                        logger = ObiwanLoggerFactory.create("kswitch");
                        KLogger.d("ISwitchStreamLog", "tryInit(),当前缓存的日志：进程：" + getProcessName() + "，cacheLogSize=" + getLoggerCacheList().size());
                        // The flag is set only after logger is assigned, so a true value means
                        // logger holds the created instance.
                        initialized.set(true);
                        KLogger.d("ISwitchStreamLog", "SwitchStreamLogImpl init:" + getProcessName());
                    } catch (Exception ignored) {
                        KLogger.e("ISwitchStreamLog", "SwitchStreamLogImpl init delay:" + getProcessName());
                    }
                }
            }
            // Entries are cached until the logger could be created
            if (!initialized.get()) {
                getLoggerCacheList().add(logBase);
                return;
            }
            // Cached entries are written by the TaskRunner task, while the current entry is
            // written right here on the calling thread.
            if (!PatchProxy.applyVoid(this, SwitchStreamLogImpl.class, "16")) {
                if (!getLoggerCacheList().isEmpty()) {
                    TaskRunner.execute(FlushCacheTask.INSTANCE);
                }
            }
            writeLog(logBase);
        }
    }

    /**
     * Verbose scene logging is on only when the scene log type is exactly 2.
     */
    @Override
    public boolean isVerboseLogEnabled() {
        Object patchResult = PatchProxy.apply(this, SwitchStreamLogImpl.class, "12");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        return getSceneLogType() == 2;
    }

    /**
     * Scene logging is on for scene log type 1 or 2; the default 0 and values of 3 or more turn it
     * off.
     */
    @Override
    public boolean isLogEnabled() {
        Object patchResult = PatchProxy.apply(this, SwitchStreamLogImpl.class, "13");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        int logType = getSceneLogType();
        return 1 <= logType && logType < 3;
    }

    /**
     * In these getters a proxy may supply the value; otherwise the lazy field computes it on first
     * access and returns that same value afterwards.
     */
    public final List<LogMessage> getLoggerCacheList() {
        Object apply = PatchProxy.apply(this, SwitchStreamLogImpl.class, "2");
        return apply != PatchProxyResult.class ? (List) apply : (List) cacheList.getValue();
    }

    public final String getProcessName() {
        Object apply = PatchProxy.apply(this, SwitchStreamLogImpl.class, "3");
        return apply != PatchProxyResult.class ? (String) apply : (String) processName.getValue();
    }

    public final String getTag() {
        Object apply = PatchProxy.apply(this, SwitchStreamLogImpl.class, "1");
        return apply != PatchProxyResult.class ? (String) apply : (String) tag.getValue();
    }

    public final int getSceneLogType() {
        Object apply = PatchProxy.apply(this, SwitchStreamLogImpl.class, "5");
        Object value = apply != PatchProxyResult.class ? apply : sceneLogType.getValue();
        return ((Number) value).intValue();
    }

    public final int getSwitchLogV2Level() {
        Object apply = PatchProxy.apply(this, SwitchStreamLogImpl.class, "4");
        Object value = apply != PatchProxyResult.class ? apply : switchLogV2Level.getValue();
        return ((Number) value).intValue();
    }

    /**
     * Copies and clears the cache while holding the list's own lock, then writes the copy outside
     * that lock, so writing does not block callers adding entries; entries added after the clear
     * wait for the next flush.
     */
    public final void flushCache() {
        if (PatchProxy.applyVoid(this, SwitchStreamLogImpl.class, "17")) {
            return;
        }
        List<LogMessage> list = getLoggerCacheList();
        Iterable<LogMessage> iterList;
        synchronized (list) {
            iterList = CollectionsKt.toList(list);
            list.clear();
        }
        for (LogMessage cVar : iterList) {
            INSTANCE.writeLog(cVar);
        }
    }

    // Writes the cached entries when the process crashes, creating the logger if needed
    public final void logToObiwanOnCrash() {
        if (PatchProxy.applyVoid(this, SwitchStreamLogImpl.class, "7")) {
            return;
        }
        // With an empty cache nothing is done, not even logger creation.
        if (getLoggerCacheList().isEmpty()) {
            return;
        }
        ObiwanLogger crashLogger = logger;
        // When log() never created the logger, one attempt is made here; a failure turns the
        // Result into null and the method returns with the cache left as it was.
        if (crashLogger == null) {
            Object result;
            try {
                Result.Companion companion2 = Result.Companion;
                result = core.ResultCompat.constructor_impl(ObiwanLoggerFactory.create("kswitch"));
            } catch (Throwable createError) {
                Result.Companion companion3 = Result.Companion;
                result = core.ResultCompat.constructor_impl(ResultKt.createFailure(createError));
            }
            if (core.ResultCompat.isFailure_impl(result)) {
                result = null;
            }
            crashLogger = (ObiwanLogger) result;
            if (crashLogger == null) {
                return;
            }
        }
        // The logger is kept for later writes, but initialized is not changed, so log() still
        // creates a new logger on its next kept entry.
        logger = crashLogger;
        KLogger.d("ISwitchStreamLog", "logToObiwanWhenLuanchCrash(),当前缓存的日志：进程：" + getProcessName() + "，cacheLogSize=" + getLoggerCacheList().size());
        flushCache();
    }

    /**
     * Writes one entry, as its toString() text tagged with getTag(), through the current logger.
     * Entries tagged "E" are built with level code 16 and all others with 4.
     */
    public final void writeLog(LogMessage logBase) {
        if (PatchProxy.applyVoidOneRefs(logBase, this, SwitchStreamLogImpl.class, "18")) {
            return;
        }
        String message = logBase.toString();
        if (Intrinsics.areEqual(logBase.tag, "E")) {
            ObiwanLogger errorLogger = logger;
            if (errorLogger != null) {
                errorLogger.log(KwaiLog.buildLogInfo(16, message, getTag()));
            }
            AppEnvironment.isDebug();
            return;
        }
        ObiwanLogger infoLogger = logger;
        if (infoLogger != null) {
            infoLogger.log(KwaiLog.buildLogInfo(4, message, getTag()));
        }
        AppEnvironment.isDebug();
    }
}
