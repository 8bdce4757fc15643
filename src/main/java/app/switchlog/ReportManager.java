/*
 * Decides whether a switch's new configuration counts as a change worth reporting and, if so,
 * sends one JSON report through the LogReporter. For each source type it keeps three preference
 * stores: the last reported config per key, keys recorded within seven days, and recorded keys
 * seen again in a later call. The two seven-day stores are written only while storageEnabled is
 * set. The constructor prunes seven-day entries older than a week. Each reportAffectEvent call
 * runs, in order, the sampling gate, the comparison with the stored config, the report and then
 * the seven-day bookkeeping.
 */
package app.switchlog;

import com.kwai.kmp.switchconfig.SwitchConfig;
import com.kwai.kmp.switchconfig.SwitchConfigConstant;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.switchconfig.GetSwitchValueJsonHelper;
import app.switchconfig.Logger2;
import app.switchconfig.PackageNameHelper;
import app.switchconfig.Preferences;
import app.switchconfig.Preferences.Editor;
import app.switchconfig.PreferencesProvider;

import kotlin.text.StringsKt;

import java.util.Iterator;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import timeutil.TimeProvider;

import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementBuildersKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

import kotlin.collections.CollectionsKt;

@SourceDebugExtension("SMAP\nReportManager.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ReportManager.kt\ncom/kwai/kmp/switchconfig/loggerII/ReportManager\n+ 2 Json.kt\nkotlinx/serialization/json/JsonKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 Json.kt\nkotlinx/serialization/json/Json\n+ 5 JsonElementBuilders.kt\nkotlinx/serialization/json/JsonElementBuildersKt\n*L\n1#1,237:1\n222#2:238\n1#3:239\n96#4:240\n96#4:245\n96#4:246\n51#5,4:241\n*S KotlinDebug\n*F\n+ 1 ReportManager.kt\ncom/kwai/kmp/switchconfig/loggerII/ReportManager\n*L\n57#1:238\n85#1:240\n156#1:245\n183#1:246\n93#1:241,4\n*E\n")
public final class ReportManager {

    /**
     * Copied into each AffectEvent and appended to every store name, so each source type gets its
     * own stores.
     */
    @NotNull
    public final String sourceType;

    @NotNull
    public final LogReporter logReporter;
    /**
     * Drawn once per instance from [0, 1) and compared with affectSampleRate on every call, so
     * while the rate is unchanged an instance passes the gate for all keys or for none. Example: a
     * draw of 0.25 passes with rate 0.3 but not with rate 0.2.
     */
    public double sampleThreshold;

    /**
     * Starts at ChangeInfo defaults: no blocked keys and every rate 0.0.
     */
    @NotNull
    public final ChangeInfo changeInfo;

    /**
     * Maps each key to the config string stored at its last report; it is read back as the old
     * config for the next comparison.
     */
    @NotNull
    public final Preferences firstAffectSwitches;
    /**
     * Gate for both seven-day stores: while false, no pruning, recording or used-key marking
     * happens.
     */
    public boolean storageEnabled;

    /**
     * Maps keys reported while storage is enabled to a config string; pruning reads a
     * load_timeStamp value from each entry's JSON.
     */
    @NotNull
    public final Preferences firstAffectKeysIn7Days;

    /**
     * Maps keys called again after being recorded in firstAffectKeysIn7Days to their current
     * config; it is pruned together with that store.
     */
    @NotNull
    public final Preferences firstAffectAndUsedKeysIn7Days;

    public ReportManager(@NotNull String mSourceType, @NotNull PreferencesProvider mStorageProvider, @NotNull LogReporter mLogReporter) {
        Intrinsics.checkNotNullParameter(mSourceType, "mSourceType");
        Intrinsics.checkNotNullParameter(mStorageProvider, "mStorageProvider");
        Intrinsics.checkNotNullParameter(mLogReporter, "mLogReporter");
        this.sourceType = mSourceType;
        this.logReporter = mLogReporter;
        this.sampleThreshold = kotlin.random.Random.Default.nextDouble(0.0d, 1.0d);
        this.changeInfo = new ChangeInfo();
        // A store name joins the package name, a store label and the source type, so a source type
        // of SOURCE_LIVE gives <package>_firstAffectSwitches_SOURCE_LIVE; the mode passed is 0.
        this.firstAffectSwitches = mStorageProvider.getPreferences(PackageNameHelper.getPackageName() + "_firstAffectSwitches_" + mSourceType, 0);
        this.storageEnabled = false;
        this.firstAffectKeysIn7Days = mStorageProvider.getPreferences(PackageNameHelper.getPackageName() + "_firstAffectKeysIn7Days_" + mSourceType, 0);
        this.firstAffectAndUsedKeysIn7Days = mStorageProvider.getPreferences(PackageNameHelper.getPackageName() + "_firstAffectAndUsedKeysIn7Days_" + mSourceType, 0);
        // Pruning runs only when PatchProxy.applyVoid returns false and storageEnabled is already
        // true at this point.
        if (!PatchProxy.applyVoid(this, ReportManager.class, "7") && this.storageEnabled) {
            long nowSeconds = TimeProvider.INSTANCE.currentTimeMillis() / 1000;
            String[] allKeys = this.firstAffectKeysIn7Days.getAll();
            if (allKeys != null) {
                Iterator keyIterator = ArrayIteratorKt.iterator(allKeys);
                while (keyIterator.hasNext()) {
                    String key = (String) keyIterator.next();
                    String storedJson = this.firstAffectKeysIn7Days.getString(key, null);
                    JsonObject storedEvent = null;
                    if (storedJson != null) {
                        try {
                            kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;
                            json.getSerializersModule();
                            // An entry that is not a valid JSON object leaves storedEvent null and
                            // is kept.
                            storedEvent = json.decodeFromString(JsonObject.Companion.serializer(), storedJson);
                        } catch (Exception e) {
                        }
                    }
                    Long loadTimeSeconds = null;
                    if (storedEvent != null) {
                        try {
                            JsonElement element = storedEvent.get("load_timeStamp");
                            if (element != null) {
                                JsonPrimitive primitive = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(element);
                                if (primitive != null) {
                                    String timestamp = primitive.getContent();
                                    if (timestamp != null) {
                                        // A missing, non-primitive or non-numeric timestamp leaves
                                        // loadTimeSeconds null, which also keeps the entry.
                                        loadTimeSeconds = StringsKt.toLongOrNull(timestamp);
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    // Entries older than seven days (in seconds) are dropped
                    if (loadTimeSeconds != null && nowSeconds - loadTimeSeconds.longValue() > 604800) {
                        Editor keysEditor = this.firstAffectKeysIn7Days.edit();
                        if (keysEditor != null) {
                            Editor keysRemoval = keysEditor.remove(key);
                            if (keysRemoval != null) {
                                keysRemoval.apply();
                            }
                        }
                        // The key is removed from the used-keys store as well, so the two
                        // seven-day stores drop an entry together.
                        Editor usedKeysEditor = this.firstAffectAndUsedKeysIn7Days.edit();
                        if (usedKeysEditor != null) {
                            Editor usedKeysRemoval = usedKeysEditor.remove(key);
                            if (usedKeysRemoval != null) {
                                usedKeysRemoval.apply();
                            }
                        }
                    }
                }
            }
        }
    }

    public final void reportAffectEvent(@NotNull String key, @NotNull SwitchConfig switchConfig) {
        if (PatchProxy.applyVoidTwoRefs(key, switchConfig, this, ReportManager.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(switchConfig, "switchConfig");
        if (!PatchProxy.applyVoidTwoRefs(key, switchConfig, this, ReportManager.class, "3")) {
            Logger2 logger2 = Logger2.instance;
            logger2.logDebug("ISwitchStreamLog", "KSWITCH_CONFIG_AFFECT reportAffectEvent 执行：" + key);
            // Returns before touching any store when this instance's draw exceeds affectSampleRate
            // or the key is blocked.
            if (this.sampleThreshold > this.changeInfo.affectSampleRate || this.changeInfo.getReportBlockKswitches().contains(key)) {
                return;
            }
            String storedConfigJson = this.firstAffectSwitches.getString(key, null);
            SwitchConfig oldConfig = null;
            // Only a non-empty stored string is decoded; decoding errors are not caught here and
            // reach the caller.
            if ((storedConfigJson == null || storedConfigJson.length() == 0 ? 1 : 0) == 0) {
                if (storedConfigJson != null) {
                    Objects.requireNonNull(GetSwitchValueJsonHelper.instance);
                    kotlinx.serialization.json.Json json = GetSwitchValueJsonHelper.json;
                    json.getSerializersModule();
                    oldConfig = json.decodeFromString(com.kwai.kmp.switchconfig.SwitchConfigSerializers.getSerializer(SwitchConfig.Companion), storedConfigJson);
                }
                // A stored config whose value is null is treated as absent, so the event gets
                // empty old version and tag.
                if ((oldConfig != null ? oldConfig.getValue() : null) == null) {
                    oldConfig = null;
                }
            }
            boolean shouldReport = true;
            Object updated = PatchProxy.applyTwoRefs(switchConfig, oldConfig, this, ReportManager.class, "4");
            if (updated != PatchProxyResult.class) {
                shouldReport = (Boolean) updated;
            } else {
                Intrinsics.checkNotNullParameter(switchConfig, "newConfig");
                // No report when the new version or tag is empty, the key is blocked, or the
                // stored config has the same version and tag. Example: stored ("3", "A") and new
                // ("3", "A") is skipped, while new ("4", "A") is reported.
                if (switchConfig.getVarVer().length() == 0 || switchConfig.getVarTag().length() == 0
                        || CollectionsKt.contains(this.changeInfo.getReportBlockKswitches(), key)
                        || oldConfig != null && Intrinsics.areEqual(oldConfig.getVarVer(), switchConfig.getVarVer()) && Intrinsics.areEqual(oldConfig.getVarTag(), switchConfig.getVarTag())) {
                    shouldReport = false;
                }
            }
            String affectReport = null;
            if (shouldReport) {
                // The report value is a JSON array holding a single event object.
                kotlinx.serialization.json.JsonArrayBuilder jsonArrayBuilder = new kotlinx.serialization.json.JsonArrayBuilder();
                AffectEvent affectEvent = new AffectEvent(this.sourceType, key, switchConfig, oldConfig);

                Object apply = PatchProxy.apply(affectEvent, AffectEvent.class, "2");
                JsonObject build;
                if (apply != PatchProxyResult.class) {
                    build = (JsonObject) apply;
                } else {
                    JsonObjectBuilder builder = new JsonObjectBuilder();
                    JsonElementBuildersKt.put(builder, "name", affectEvent.name);
                    JsonElementBuildersKt.put(builder, "version", affectEvent.version);
                    JsonElementBuildersKt.put(builder, "oldVersion", affectEvent.oldVersion);
                    JsonElementBuildersKt.put(builder, "vartag", affectEvent.vartag);
                    JsonElementBuildersKt.put(builder, "oldVartag", affectEvent.oldVartag);
                    JsonElementBuildersKt.put(builder, "source", affectEvent.source);
                    JsonElementBuildersKt.put(builder, "project", affectEvent.project);
                    // This key name is the one the constructor's pruning parses back as a count of
                    // seconds.
                    JsonElementBuildersKt.put(builder, "load_timeStamp", affectEvent.loadTimestamp);
                    build = builder.build();
                }
                jsonArrayBuilder.add(build);
                String changeString = jsonArrayBuilder.build().toString();
                Editor switchesEditor = this.firstAffectSwitches.edit();
                if (switchesEditor != null) {
                    // The new config is stored only when reporting, so it becomes the old config
                    // for the next call; calls that do not report leave the previous entry in
                    // place.
                    Editor switchesUpdate = switchesEditor.putString(key, switchConfig.toString());
                    if (switchesUpdate != null) {
                        switchesUpdate.apply();
                    }
                }
                affectReport = changeString;
            }
            String reportValue = affectReport;
            if (reportValue != null) {
                // Sent under the affect-event custom key; the stored config was already updated
                // before this call.
                this.logReporter.report(SwitchConfigConstant.CustomKey.CUSTOM_KEY_AFFECT_EVENT.getValue(), reportValue);
                logger2.logDebug("ISwitchStreamLog", "KSWITCH_CONFIG_AFFECT reportValue:" + key + " + " + reportValue);
                if (!PatchProxy.applyVoidTwoRefs(key, switchConfig, this, ReportManager.class, "5")) {
                    Intrinsics.checkNotNullParameter(key, "key");
                    Intrinsics.checkNotNullParameter(switchConfig, "switchConfig");
                    // Recording in the seven-day store happens only after a report, and only with
                    // storage enabled.
                    if (this.storageEnabled) {
                        Editor keysEditor = this.firstAffectKeysIn7Days.edit();
                        if (keysEditor != null) {
                            Editor keysUpdate = keysEditor.putString(key, switchConfig.toString());
                            if (keysUpdate != null) {
                                keysUpdate.apply();
                            }
                        }
                    }
                }
            }
            if (PatchProxy.applyVoidTwoRefs(key, switchConfig, this, ReportManager.class, "6")) {
                return;
            }
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(switchConfig, "switchConfig");
            // Runs on every call past the gate, reported or not, unless PatchProxy handles it: a
            // key already recorded in the seven-day store is marked as used again, with its
            // current config.
            if (this.storageEnabled && this.firstAffectKeysIn7Days.getString(key, null) != null) {
                Editor usedKeysEditor = this.firstAffectAndUsedKeysIn7Days.edit();
                if (usedKeysEditor != null) {
                    Editor usedKeysUpdate = usedKeysEditor.putString(key, switchConfig.toString());
                    if (usedKeysUpdate != null) {
                        usedKeysUpdate.apply();
                    }
                }
            }
        }
    }
}
