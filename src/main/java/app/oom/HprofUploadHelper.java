/*
 * Decides from switch-config flags whether a heap dump file should be uploaded, then compresses it
 * with zstd and uploads it, recording state events keyed by a uuid taken from the file name.
 * loadSwitchConfigs fills the static flags that upload reads, so it must run before upload for
 * configured values to apply; until then the field initializers hold. upload hands the upload
 * result to three callbacks: UploadSuccessHandler and UploadFailureHandler report the outcome, and
 * UploadDoneCleanup deletes the dump and its compressed copy once the stream ends.
 */
package app.oom;

import app.monitor.Logger2;
import app.monitor.MonitorReporterImpl;

import com.kwai.framework.fileuploader.UploadUtils;
import com.kwai.performance.stability.oom.monitor.OOMHprofUploader;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.SystemUtil;
import com.velbeno.zcompress.ZstdUtil;

import compress.ZstdChecker;

import com.google.gson.JsonObject;

import env.AppEnvironment;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import route.RouteDefinition;

import kotlin.text.StringsKt;

@SourceDebugExtension("SMAP\nOOMHprofHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OOMHprofHelper.kt\ncom/velbeno/gifshow/performance/monitor/oom/OOMHprofHelper\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,277:1\n1#2:278\n*E\n")
public final class HprofUploadHelper implements OOMHprofUploader {
    /**
     * Shared instance; the flags below are static, so every caller sees the same settings
     * whichever instance it uses.
     */
    public static final @NotNull HprofUploadHelper instance = new HprofUploadHelper();
    /**
     * When false, upload skips ORIGIN dumps unless the file name contains "_mini".
     */
    public static boolean uploadAnalysisHprof;
    /**
     * When false, upload skips STRIPPED dumps unless the file name contains "_mini".
     */
    public static boolean uploadCrashDumpHprof;
    public static boolean forkDumpWhenOomCrash;
    public static boolean stripDumpWhenOomCrash;
    /**
     * Holds 0.5 until loadSwitchConfigs runs; 0.5 is also the fallback passed to the config
     * lookup.
     */
    public static float dumpMemoryThreshold = 0.5f;
    public static boolean waitPidWhenForkDump = true;
    /**
     * Read by UploadSuccessHandler to decide whether to send the analytics event after a
     * successful upload.
     */
    public static boolean reportHprofUploadEvent;

    public final void loadSwitchConfigs() {
        // When the PatchProxy hook reports it handled the call, the method returns before any flag
        // is changed.
        if (PatchProxy.applyVoid(this, HprofUploadHelper.class, "1")) {
            return;
        }
        uploadAnalysisHprof = SwitchConfigManager.getInstance().getBooleanValue("koom_upload_analysis_hprof", false);
        // The crash-dump flag depends on the build: monkey tests read their own key defaulting to
        // true, alpha or beta builds read a separate key defaulting to false, release builds read
        // a third key defaulting to false, and any other build gets false without reading config.
        uploadCrashDumpHprof = AppEnvironment.isMonkeyTest() ? SwitchConfigManager.getInstance().getBooleanValue("koom_upload_crash_dump_hprof_monkey", true) : (SystemUtil.isAlphaBuild() || SystemUtil.isBetaBuild()) ? SwitchConfigManager.getInstance().getBooleanValue("koom_upload_crash_dump_hprof_huidu", false) : SystemUtil.isReleaseBuild() && SwitchConfigManager.getInstance().getBooleanValue("koom_upload_crash_dump_hprof", false);
        // The threshold comes back as a generic object and is unboxed through Number; the not-null
        // check fails fast if the lookup returns null.
        Object threshold = SwitchConfigManager.getInstance().getValue("koom_dump_crash_hprof_memery_threshold", Float.TYPE, Float.valueOf(0.5f));
        Intrinsics.checkNotNullExpressionValue(threshold, "getValue(...)");
        dumpMemoryThreshold = ((Number) threshold).floatValue();
        waitPidWhenForkDump = SwitchConfigManager.getInstance().getBooleanValue("koom_wait_pid_when_fork_dump", true);
        forkDumpWhenOomCrash = SwitchConfigManager.getInstance().getBooleanValue("koom_fork_dump_when_oom_crash", false);
        stripDumpWhenOomCrash = SwitchConfigManager.getInstance().getBooleanValue("koom_strip_dump_when_oom_crash", false);
        reportHprofUploadEvent = SwitchConfigManager.getInstance().getBooleanValue("koom_report_hprof_upload_event", false);
        String processName = SystemUtil.getProcessName(AppEnvironment.getAppContext());
        // A process whose name contains ":mini" gets crash-dump uploads enabled, overriding the
        // build-based choice above.
        if (processName != null && StringsKt.indexOf(processName, ":mini", 0, false) >= 0) {
            uploadCrashDumpHprof = true;
        }
    }

    // The uuid is the part of the file name between the first "_" and the last ".".
    private final String getUUIDFromFileName(String fileName) {
        Object result = PatchProxy.applyOneRefs(fileName, this, HprofUploadHelper.class, "4");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        String uuid = null;
        int underscoreIndex = StringsKt.indexOf(fileName, "_", 0, false);
        int dotIndex = StringsKt.lastIndexOf(fileName, ".", StringsKt.getLastIndex(fileName), false);
        // Both indices must be above zero, so a name starting with "_" or lacking either mark
        // yields null; for "oom_ab12.hprof" the indices 3 and 8 give "ab12".
        if (underscoreIndex > 0 && dotIndex > 0) {
            String substring = fileName.substring(underscoreIndex + 1, dotIndex);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            uuid = substring;
        }
        return uuid;
    }

    /**
     * Filters the dump by type and switches, records an "uploading" state, compresses the file
     * next to the original and starts the upload with its callbacks.
     */
    @Override
    public void upload(@NotNull File hprofFile, @NotNull OOMHprofUploader.HprofType type) {
        try {
            if (PatchProxy.applyVoidTwoRefs(hprofFile, type, this, HprofUploadHelper.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(hprofFile, "file");
            Intrinsics.checkNotNullParameter(type, "type");
            // isMini is a plain, case-sensitive substring test on the file name.
            boolean isMini = StringsKt.indexOf(hprofFile.getName(), "_mini", 0, false) >= 0;
            // Nested gates: an ORIGIN dump needs uploadAnalysisHprof, a STRIPPED dump needs
            // uploadCrashDumpHprof, and a mini dump bypasses both but then needs the
            // mini_enable_koom_upload_hprof switch; other types pass the first two gates.
            if (type != OOMHprofUploader.HprofType.ORIGIN || uploadAnalysisHprof || isMini) {
                if (type != OOMHprofUploader.HprofType.STRIPPED || uploadCrashDumpHprof || isMini) {
                    if (!isMini || SwitchConfigManager.getInstance().getBooleanValue("mini_enable_koom_upload_hprof", false)) {
                        Logger2.info("OOMHprofHelper", "upload " + hprofFile.getAbsolutePath());
                        final String name = hprofFile.getName();
                        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                        final String uuid = getUUIDFromFileName(name);
                        final boolean isLoaded = ZstdChecker.isLoaded();
                        // State events are recorded only for STRIPPED dumps with a non-empty uuid;
                        // the same flag goes to both result handlers so their events pair with
                        // this "uploading" one.
                        final boolean trackState = !(uuid == null || uuid.length() == 0) && type == OOMHprofUploader.HprofType.STRIPPED;
                        if (trackState) {
                            JsonObject json = new JsonObject();
                            json.addProperty("uuid", uuid);
                            json.addProperty("timestamp", System.currentTimeMillis());
                            json.addProperty("state", "uploading");
                            json.addProperty("zstd", isLoaded);
                            MonitorReporterImpl.INSTANCE.recordKeyValue("OOM_HPROF_DUMP", json.toString(), false);
                        }
                        // The "uploading" record above is written before this check, so it notes
                        // whether zstd was available even when the upload stops here.
                        if (!isLoaded) {
                            Logger2.error("OOMHprofHelper", "zstd not loaded!");
                            return;
                        }
                        // The compressed copy sits beside the dump with ".zip" appended to the
                        // full name, and compressFile writes it at level 6.
                        final File file = new File(hprofFile.getAbsolutePath() + ".zip");
                        file.createNewFile();
                        file.setWritable(true);
                        file.setReadable(true);
                        ZstdUtil.compressFile(hprofFile, file, 6);
                        String extraInfo;
                        // The uuid travels in the extra info as a JSON mLogUUID member; without a
                        // uuid an empty string is sent.
                        if (uuid != null) {
                            JsonObject uuidJson = new JsonObject();
                            uuidJson.addProperty("mLogUUID", uuid);
                            extraInfo = uuidJson.toString();
                            if (extraInfo == null) {
                                extraInfo = "";
                            }
                        } else {
                            extraInfo = "";
                        }
                        // doFinally runs the cleanup after success, error or disposal, and both
                        // handlers run on RouteDefinition.scheduler.
                        UploadUtils.uploadHprofFile(file, extraInfo, "zip").doFinally(new UploadDoneCleanup(hprofFile, file)).observeOn(RouteDefinition.scheduler)
                                .subscribe(new UploadSuccessHandler(trackState, uuid, type, hprofFile), new UploadFailureHandler(trackState, uuid));
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including an IOException from createNewFile, reaches the caller
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
