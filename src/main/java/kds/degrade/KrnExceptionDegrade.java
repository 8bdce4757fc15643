/*
 * Degrades a KRN page to H5 after an exception, exposed through a companion singleton. tryDegrade
 * needs both a host and a launch model and hands the jump, with the model's degrade URL, to
 * DegradeRuleManager.tryDegradeToH5. When the jump succeeds it reports KRN_PAGE_EXCEPTION_DEGRADE
 * with the bundle ID, component name and URL. isExceptionDegradeEnabled reads a remote switch that
 * defaults to true; tryDegrade does not check it.
 */
package kds.degrade;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import app.gson.GsonRegistry;

import java.util.Map;

import launch.LaunchHost;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.feed.log.AnalyticsReporter;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class KrnExceptionDegrade {

    @NotNull
    public static final Companion instance = new Companion();

    public static final class Companion {
        public Companion() { }
        public final boolean tryDegrade(@Nullable LaunchHost launchHost, @Nullable LaunchModel launchModel) {
            Object result = PatchProxy.applyTwoRefs(launchHost, launchModel, this, KrnExceptionDegrade.Companion.class, "2");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            // A null host or model returns false without calling the manager or reporting
            // anything.
            if(launchHost == null || launchModel == null) {
                return false;
            }
            DegradeRuleManager manager = DegradeRuleManager.getInstance();
            Object urlResult = PatchProxy.applyOneRefs(launchModel, this, KrnExceptionDegrade.Companion.class, "3");
            // The proxy may supply a different URL; otherwise the model's own degrade URL is used.
            String degradeUrl = urlResult != PatchProxyResult.class ? (String) urlResult : launchModel.getDegradeUrl();
            boolean tryDegradeToH5 = manager.tryDegradeToH5(launchHost, launchModel, degradeUrl);
            boolean b = tryDegradeToH5;
            if (b) {
                // The report is skipped when this proxy call returns true, but the method still
                // returns the jump result.
                if (!PatchProxy.applyVoidOneRefs(launchModel, this, KrnExceptionDegrade.Companion.class, "4")) {
                    Map params = MapsKt.mapOf(
                            TuplesKt.to("BundleId", launchModel.getBundleId()),
                            TuplesKt.to("ComponentName", launchModel.getComponentName()),
                            TuplesKt.to("degradeUrl", launchModel.getDegradeUrl()));
                 // The map is serialized with the shared Gson instance into the JSON string sent
                 // as the event payload.
                 AnalyticsReporter.reportEvent("KRN_PAGE_EXCEPTION_DEGRADE", GsonRegistry.kwaiGson.toJson(params), 20);
                }
            }
            return b;
        }

        public final boolean isExceptionDegradeEnabled() {
            Object result = PatchProxy.apply(this, KrnExceptionDegrade.Companion.class, "1");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
            return SwitchConfigManager.getInstance().getBooleanValue("krn_plugin_exeption_degrade_enable", true);
        }
    }

}
