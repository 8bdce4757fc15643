/*
 * Configures the oat compilation policy for dynamically installed features and removes their
 * compiled oat output on request. applyDex2OatPolicy chooses flags from the device class, the API
 * level and the persistent failure counts in Dex2OatCounter. FeatureResultCounter raises those
 * counts and resetCounters clears them. When the counts are below their thresholds, the remote
 * switches decide, through DexDisabledForFiTask and TriggerDex2OatTask scheduled on the main
 * thread. clearFeatureOatFiles reads plugin names from the dvaOatFileBlacklist switch and deletes
 * their oat files at once. It then registers PluginOatFileCleaner to repeat the deletion after
 * each matching plugin update.
 */
package app.dex2oat;

import android.os.Build;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.repository.model.PluginConfig;
import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.log.AppLinkLog;
import env.AppEnvironment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;
import oatcounter.Dex2OatCounter;
import oatpolicy.Dex2OatPolicy;

@SourceDebugExtension(
        "SMAP\n" +
                "KwaiFeatureDex2OatManager.kt\n" +
                "Kotlin\n" +
                "*S Kotlin\n" +
                "*F\n" +
                "+ 1 KwaiFeatureDex2OatManager.kt\n" +
                "com/kwai/framework/plugin/feature/KwaiFeatureDex2OatManager\n" +
                "+ 2 fake.kt\n" +
                "kotlin/jvm/internal/FakeKt\n" +
                "+ 3 _Collections.kt\n" +
                "kotlin/collections/CollectionsKt___CollectionsKt\n" +
                "*L\n" +
                "1#1,214:1\n" +
                "1#2:215\n" +
                "1557#3:216\n" +
                "1628#3,3:217\n" +
                "774#3:220\n" +
                "865#3,2:221\n" +
                "774#3:223\n" +
                "865#3,2:224\n" +
                "1557#3:226\n" +
                "1628#3,3:227\n" +
                "1863#3,2:230\n" +
                "*S KotlinDebug\n" +
                "*F\n" +
                "+ 1 KwaiFeatureDex2OatManager.kt\n" +
                "com/kwai/framework/plugin/feature/KwaiFeatureDex2OatManager\n" +
                "*L\n" +
                "173#1:216\n" +
                "173#1:217,3\n" +
                "174#1:220\n" +
                "174#1:221,2\n" +
                "189#1:223\n" +
                "189#1:224,2\n" +
                "190#1:226\n" +
                "190#1:227,3\n" +
                "194#1:230,2\n" +
                "*E\n"
)
public final class FeatureDex2OatManager {

    /**
     * Stateless singleton. All lasting state lives in Dex2OatCounter and Dex2OatPolicy.
     */
    @NotNull
    public static final  FeatureDex2OatManager INSTANCE = new FeatureDex2OatManager();

    /**
     * 重置DVA dex2oat计数信息
     */
    public final void resetCounters() {
        if (PatchProxy.applyVoid(this, FeatureDex2OatManager.class, "1")) {
            return;
        }
        // Zeroing both counts restarts the thresholds that applyDex2OatPolicy checks, which are
        // three load failures and six install failures.
        Dex2OatCounter.setLoadFailureCount(0);
        Dex2OatCounter.setInstallFailureCount(0);
    }

    /**
     * 加载对dex2oat方法的偏好标志
     */
    public final void loadPreferableMethodFlag() {
        if (PatchProxy.applyVoid(this, FeatureDex2OatManager.class, "5")) {
            return;
        }
        Dex2OatPolicy dex2OatPolicy = Dex2OatPolicy.INSTANCE;
        boolean usePreferable = com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance().getBooleanValue("usePreferableTriggerDex2OatMethod", true);
        // Writes the static field directly. It stays true when the switch has no value.
        Dex2OatPolicy.usePreferableTriggerMethod = usePreferable;
    }

    /**
     * 应用dex2oat策略
     */
    public final void applyDex2OatPolicy() {
        if (PatchProxy.applyVoid(this, FeatureDex2OatManager.class, "4")) {
            return;
        }
        // Loaded first, so the flag is set on every path, including the low-end early return.
        loadPreferableMethodFlag();

        Dex2OatPolicy dex2OatPolicy = Dex2OatPolicy.INSTANCE;
        // Low-end devices get both flags set to true and neither switch task is scheduled, so the
        // remote switches never affect them.
        if (AppEnvironment.isLowEndDevice()) {
            dex2OatPolicy.setDex2OatDisabledForFi(true);
            dex2OatPolicy.setTriggerDex2Oat(true);
            return;
        }

        // Three or more counted load failures force the flag to false without consulting the
        // switch. For example, a count of 3 gives false, while a count of 2 defers to the switch.
        if (Dex2OatCounter.getLoadFailureCount() >= 3) {
            dex2OatPolicy.setDex2OatDisabledForFi(false);
        } else {
            // The task runs later on the main thread. Until it does, Dex2OatPolicy keeps whatever
            // value it already held.
            Intrinsics.checkNotNull(AndroidSchedulers.mainThread().scheduleDirect(new DexDisabledForFiTask(this)));
        }

        // API 28 and below always trigger. On newer releases, six or more install failures turn
        // triggering off; otherwise the triggerDex2Oat switch decides.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            dex2OatPolicy.setTriggerDex2Oat(true);
        } else if (Dex2OatCounter.getInstallFailureCount() >= 6) {
            dex2OatPolicy.setTriggerDex2Oat(false);
        } else {
            Intrinsics.checkNotNull(AndroidSchedulers.mainThread().scheduleDirect(new TriggerDex2OatTask(this)));
        }
    }

    /**
     * 清除产物
     */
    public final void clearFeatureOatFiles() {
        if (PatchProxy.applyVoid(this, FeatureDex2OatManager.class, "9")) {
            return;
        }
        Ref.ObjectRef strList = new Ref.ObjectRef();
        try {
            // The default list is live_audience_plugin on API 22. Elsewhere it is an empty string,
            // which produces no names and makes the method return early.
            String value = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1 ? "live_audience_plugin" : "";
            String stringValue = com.kwai.sdk.switchconfig.SwitchConfigManager.getInstance().getStringValue("dvaOatFileBlacklist", value);

            Collection<String> names;
            if (stringValue != null) {
                AppLinkLog.info(  "tryClearFeatureOatFile: " + stringValue);
                // The value is split on commas, each part is trimmed and empty parts are dropped.
                // For example, " a, ,b," becomes [a, b].
                List<String> parts = StringsKt.split(stringValue, new char[]{','}, false, 0);
                if (parts != null) {
                    ArrayList<String> trimmed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
                    for (String part : parts) {
                        trimmed.add(StringsKt.trim(part).toString());
                    }
                    names = new ArrayList<>();
                    for (String name : trimmed) {
                        if (name.length() > 0) {
                            names.add(name);
                        }
                    }
                } else {
                    names = null;
                }
            } else {
                names = null;
            }
            strList.element = names;
        } catch (Throwable t) {
            // A throw leaves strList.element null, so the check below returns before anything is
            // deleted or registered.
            AppLinkLog.info("tryClearFeatureOatFile " + t.getMessage());
        }
        if (strList.element == null || ((Collection) strList.element).isEmpty()) {
            return;
        }
        // Only a single-entry list can carry the special words. "null" clears nothing. "all" is
        // replaced by the names of every type-1 plugin config; null configs count as type 0 and
        // are skipped.
        if (((Collection) strList.element).size() == 1) {
            String strFirst = (String) CollectionsKt.first((Iterable) strList.element);
            if (Intrinsics.areEqual(strFirst, "null")) {
                return;
            }
            if (Intrinsics.areEqual(strFirst, "all")) {
                Iterable pluginConfigs = Dva.instance().getPluginInstallManager().getPluginConfigs();
                Intrinsics.checkNotNullExpressionValue(pluginConfigs, "getPluginConfigs(...)");
                ArrayList<PluginConfig> typeOneConfigs = new ArrayList<>();
                for (Object configEntry : pluginConfigs) {
                    PluginConfig pluginConfig = (PluginConfig) configEntry;
                    if ((pluginConfig != null ? pluginConfig.type : 0) == 1) {
                        typeOneConfigs.add(pluginConfig);
                    }
                }
                ArrayList<String> typeOneNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(typeOneConfigs, 10));
                for (PluginConfig typeOneConfig : typeOneConfigs) {
                    typeOneNames.add(typeOneConfig.name);
                }
                strList.element = typeOneNames;
            }
        }

        Iterator<String> it = ((Iterable<String>) strList.element).iterator();
        while (it.hasNext()) {
            // The same ObjectRef is handed to the cleaner below, so it sees the final list,
            // including the expanded "all" names.
            Dex2OatPolicy.INSTANCE.clearOatFiles(it.next());
        }


        // A new cleaner is added on every call that reaches this point. Calling the method twice
        // leaves two cleaners deleting the same files.
        Dva.instance().getPluginInstallManager().addUpdateListener(new PluginOatFileCleaner(strList));
    }
}
