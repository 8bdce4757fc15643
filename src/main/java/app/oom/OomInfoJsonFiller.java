/*
 * Copies every entry of the ExtraInfoStore into a given JSON object as string properties, serving
 * as a JsonInfoFiller.
 */
package app.oom;

import com.kwai.robust.PatchProxy;

import exceptionstatus.ExtraInfoStore;

import com.google.gson.JsonObject;

import app.activitymonitor.JsonInfoFiller;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nOOMInfoHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OOMInfoHelper.kt\ncom/velbeno/gifshow/performance/monitor/oom/OOMInfoHelper\n+ 2 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,15:1\n216#2,2:16\n*S KotlinDebug\n*F\n+ 1 OOMInfoHelper.kt\ncom/velbeno/gifshow/performance/monitor/oom/OOMInfoHelper\n*L\n10#1:16,2\n*E\n")
public final class OomInfoJsonFiller implements JsonInfoFiller {
    /**
     * Single shared instance; the filler keeps no state of its own.
     */
    public static final @NotNull OomInfoJsonFiller instance = new OomInfoJsonFiller();

    @Override // app.activitymonitor.JsonInfoFiller
    public void fill(@NotNull JsonObject json) {
        if (PatchProxy.applyVoidOneRefs(json, this, OomInfoJsonFiller.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(json, "json");
        // Each value is turned into text with toString, and Gson's addProperty replaces any member
        // already in json under the same key.
        for (Map.Entry entry : ExtraInfoStore.getStore().entrySet()) {
            json.addProperty((String) entry.getKey(), entry.getValue().toString());
        }
    }
}
