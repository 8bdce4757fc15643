/*
 * Holds only the log tag constant and an empty Companion; the tag equals the literal ReportManager
 * passes to its debug logging. LogManagerHolder.Instances creates one instance eagerly.
 */
package app.switchlog;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nSceneLogManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SceneLogManager.kt\ncom/kwai/kmp/switchconfig/loggerII/SceneLogManager\n+ 2 JsonElementBuilders.kt\nkotlinx/serialization/json/JsonElementBuildersKt\n*L\n1#1,252:1\n28#2,4:253\n28#2,4:257\n28#2,4:261\n28#2,4:265\n*S KotlinDebug\n*F\n+ 1 SceneLogManager.kt\ncom/kwai/kmp/switchconfig/loggerII/SceneLogManager\n*L\n114#1:253,4\n117#1:257,4\n144#1:261,4\n146#1:265,4\n*E\n")
public final class SceneLogManager {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Changing this value does not change ReportManager's tag, which is written there as a
     * separate literal.
     */
    @NotNull
    public static final String TAG = "ISwitchStreamLog";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
