/*
 * Handles a successful heap dump upload, receiving the upload token as a string. It records a
 * "success" state event when tracking is on, and when HprofUploadHelper.reportHprofUploadEvent is
 * set it builds an analytics exception event from the token, the dump type, the uuid and fields
 * read from a sidecar ".info" JSON file beside the dump, then deletes that sidecar. A missing or
 * unreadable sidecar only drops those fields; the event is still sent.
 */
package app.oom;

import app.feed.log.AnalyticsReporter;
import app.monitor.Logger2;
import app.monitor.MonitorReporterImpl;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.performance.stability.oom.monitor.OOMHprofUploader;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.LogClient;

import com.google.gson.JsonObject;

import diagnostics.PageDurationCalculator;

import env.AppEnvironment;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import service.ServiceLocator;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import util.JsonUtils;

public final class UploadSuccessHandler<T> implements Consumer {
    public final String uuid;
    public final boolean trackState;
    public final OOMHprofUploader.HprofType type;
    public final File hprofFile;

    @Override // functions.Consumer
    public void accept(Object o) {
        String token = (String) o;
        if (PatchProxy.applyVoidOneRefs(token, this, UploadSuccessHandler.class, "1")) {
            return;
        }
        Logger2.info("OOMHprofHelper", "upload success");
        if (trackState) {
            JsonObject stateJson = new JsonObject();
            stateJson.addProperty("uuid", uuid);
            stateJson.addProperty("timestamp", System.currentTimeMillis());
            stateJson.addProperty("state", "success");
            MonitorReporterImpl.INSTANCE.recordKeyValue("OOM_HPROF_DUMP", stateJson.toString(), false);
        }
        if (HprofUploadHelper.reportHprofUploadEvent) {
            JsonObject json = new JsonObject();
            // The token comes from the upload result, and the type name tells ORIGIN from STRIPPED
            // dumps.
            json.addProperty("token", token);
            json.addProperty("uploadType", type.name());
            json.addProperty("type", "hprof");
            String logUuid = uuid;
            if (logUuid != null) {
                json.addProperty("mLogUUID", logUuid);
            }
            File parentFile = hprofFile.getParentFile();
            String name = hprofFile.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            // The sidecar name replaces each ".hprof" in the dump name with ".info", so "a.hprof"
            // maps to "a.info" in the same directory.
            File file = new File(parentFile, StringsKt.replace(name, ".hprof", ".info", false));
            // The stream is closed automatically; any failure here, from a missing file to
            // malformed JSON or a non-object root, is logged and leaves the fields below unset.
            try (FileInputStream stream = new FileInputStream(file)) {
                Charset charset = Charsets.UTF_8;
                JsonObject info = com.google.gson.JsonParser.parseReader(new InputStreamReader(stream, charset)).getAsJsonObject();
                // Each field falls back to a default when absent: empty strings, 0, 0.0, or
                // "UNKNOWN" for the version.
                json.addProperty("activateManner", JsonUtils.getString(info, "scene", ""));
                json.addProperty("dumpType", JsonUtils.getInt(info, "dumpType", 0));
                json.addProperty("actualVersion", JsonUtils.getString(info, "version", "UNKNOWN"));
                json.addProperty("collectTimestamp", JsonUtils.getLong(info, "timestamp", 0L));
                json.addProperty("process", JsonUtils.getString(info, "process", ""));
                json.addProperty("memoryUsage", JsonUtils.getDouble(info, "memoryUsage", 0.0d));
                json.addProperty("freeMemoryUsage", JsonUtils.getDouble(info, "freeMemoryUsage", 0.0d));
                json.addProperty("deviceMemoryCapacity", JsonUtils.getDouble(info, "deviceMemoryCapacity", 0.0d));
                json.addProperty("freeDiskUsage", JsonUtils.getDouble(info, "freeDiskUsage", 0.0d));
                // The session id is read inside the try, so it is also left out when the sidecar
                // cannot be read.
                json.addProperty("appLifeCycleId", ((LogClient) ServiceLocator.get(1261527171)).getSessionId());
            } catch (Exception e) {
                Logger2.error("OOMHprofHelper", "failed to fill hprof info:\n " + PageDurationCalculator.getStackTraceString(e));
            }
            // The whole JSON becomes the message text of the exception event, and null patch
            // versions are sent as empty strings.
            ClientEvent.ExceptionEvent exceptionEvent = new ClientEvent.ExceptionEvent();
            exceptionEvent.message = json.toString();
            exceptionEvent.type = 19;
            String patchBaseVersion = AppEnvironment.patchBaseVersion;
            if (patchBaseVersion == null) {
                patchBaseVersion = "";
            }
            exceptionEvent.androidPatchBaseVersion = patchBaseVersion;
            String patchVersion = AppEnvironment.patchVersion;
            exceptionEvent.androidPatchVersion = patchVersion != null ? patchVersion : "";
            AnalyticsReporter.logExceptionEvent(exceptionEvent);
            // The sidecar is deleted even when reading it failed; the dump itself is removed by
            // UploadDoneCleanup.
            file.delete();
            Logger2.info("OOMHprofHelper", "updated hprof file and report event");
        }
    }

    public UploadSuccessHandler(boolean trackState, String uuid, OOMHprofUploader.HprofType type, File hprofFile) {
        this.trackState = trackState;
        this.uuid = uuid;
        this.type = type;
        this.hprofFile = hprofFile;
    }
}
