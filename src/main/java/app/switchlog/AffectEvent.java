/*
 * Captures one switch-change record as eight public string fields, filled once in the constructor
 * from the new SwitchConfig and an optional previous one. ReportManager builds one of these for
 * each reported change and copies every field into a JSON object. It stores the load time under
 * the load_timeStamp key, which its seven-day pruning later reads back.
 */
package app.switchlog;

import com.kwai.kmp.switchconfig.SwitchConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import timeutil.TimeProvider;

@SourceDebugExtension("SMAP\nReportManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ReportManager.kt\ncom/kwai/kmp/switchconfig/loggerII/AffectEventCustomValue\n+ 2 JsonElementBuilders.kt\nkotlinx/serialization/json/JsonElementBuildersKt\n*L\n1#1,237:1\n28#2,4:238\n*S KotlinDebug\n*F\n+ 1 ReportManager.kt\ncom/kwai/kmp/switchconfig/loggerII/AffectEventCustomValue\n*L\n224#1:238,4\n*E\n")
public final class AffectEvent {
    public AffectEvent(@NotNull String sourceType, @NotNull String switchKey, @NotNull SwitchConfig switchConfig, @Nullable SwitchConfig oldSwitchConfig) {
        Intrinsics.checkNotNullParameter(sourceType, "sourceType");
        Intrinsics.checkNotNullParameter(switchKey, "switchKey");
        Intrinsics.checkNotNullParameter(switchConfig, "switchConfig");
        // Every field starts as an empty string, so anything the branches below skip stays empty
        // rather than null: the old values when there is no previous config, and the source for an
        // unrecognised type.
        this.name = "";
        this.version = "";
        this.oldVersion = "";
        this.vartag = "";
        this.oldVartag = "";
        this.source = "";
        this.project = "";
        this.loadTimestamp = "";
        this.name = switchKey;
        this.version = switchConfig.getVarVer();
        String vartag = switchConfig.getVarTag();
        this.vartag = vartag;
        if (oldSwitchConfig != null) {
            this.oldVersion = oldSwitchConfig.getVarVer();
            this.oldVartag = oldSwitchConfig.getVarTag();
        }
        // Only the two recognised source types set a label; any other value leaves source, and
        // through the copy below also project, empty.
        if (Intrinsics.areEqual(sourceType, "SOURCE_LIVE")) {
            this.source = "exampleappAppLive";
        } else if (Intrinsics.areEqual(sourceType, "SOURCE_DEFAULT")) {
            this.source = "exampleapp";
        }
        this.project = this.source;
        // Whole seconds from the provider's millisecond clock, as text, truncated by integer
        // division: 12345678 ms becomes "12345".
        this.loadTimestamp = String.valueOf(TimeProvider.INSTANCE.currentTimeMillis() / 1000);
    }

    @NotNull
    public String name;
    @Nullable
    public String version;
    @Nullable
    public String oldVersion;
    @Nullable
    public String vartag;
    @Nullable
    public String oldVartag;
    @Nullable
    public String source;
    @Nullable
    public String project;
    @Nullable
    public String loadTimestamp;
}
