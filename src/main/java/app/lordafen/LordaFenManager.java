/*
 * Holds process-wide prefetch state for home feed tabs in static maps and sets keyed by tab id. It
 * reports a HOME_DATA_PREFETCH analytics event when a tab's prefetch finishes. onPrefetchFinished
 * first lets a patch hook take over, then does nothing unless the prefetch switch is on. Otherwise
 * it marks the tab not aborted and calls reportEvent. reportEvent builds a JSON object from the
 * tab name, status, entered and aborted flags and launch info, then logs it.
 */
package app.lordafen;

import com.kwai.component.homepage_interface.pagelist.prefetch.PrefetchEnabledLoader;
import com.kwai.component.homepage_interface.pagelist.prefetch.PrefetchStatus;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.factory.FactoryHolder;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.feed.log.AnalyticsReporter;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import app.util3.JsonObjectBuilder;

public final class LordaFenManager {
    /** 是否开启首页tab数据预取 */
    @NotNull
    public static final Lazy enabledSwitch = LazyKt.lazy(PrefetchEnabledLoader.INSTANCE);

    @NotNull
    public static final LordaFenManager INSTANCE = new LordaFenManager();

    @NotNull
    public static Map<Integer, Boolean> enabledTabs = new HashMap<>();
    @NotNull
    public static Map<Integer, Boolean> prefetchedTabs = new HashMap<>();

    @NotNull
    public static Set<Integer> pendingTabs = new HashSet<>();
    @NotNull
    public static Set<Integer> finishedTabs = new HashSet<>();

    @NotNull
    public static Map<Integer, Boolean> enteredTabs = new HashMap<>();
    // 预取是否被中断
    @NotNull
    public static Map<Integer, Boolean> abortedTabs = new HashMap<>();

    public final boolean isPrefetchEnabled() {
        Object apply = PatchProxy.apply(this, LordaFenManager.class, "1");
        // PatchProxy.apply returns PatchProxyResult.class when no patch handles call "1"; any
        // other result is taken as the patched Boolean.
        return apply == PatchProxyResult.class ? ((Boolean)enabledSwitch.getValue()).booleanValue() : ((Boolean)apply).booleanValue();
    }

    @JvmStatic
    public static final void onPrefetchFinished(int tabId, @NotNull PrefetchStatus status) {
        // A true result means a patch handled the call, so none of the logic below runs.
        if (PatchProxy.applyVoidIntObject(LordaFenManager.class, "8", null, tabId, status)) {
            return;
        }
        if (!INSTANCE.isPrefetchEnabled()) {
            return;
        }

        // The tab is marked not aborted before reporting, so this event carries isAborted false.
        abortedTabs.put(tabId, Boolean.FALSE);
        INSTANCE.reportEvent(tabId, status, null);
    }

    public final void reportEvent(int tabId, PrefetchStatus status, Long duration) {
        if (PatchProxy.applyVoidIntObjectObject(LordaFenManager.class, "9", this, tabId, status, null)) {
            return;
        }

        JsonObjectBuilder builder = JsonObjectBuilder.create();
        String homeTabName;
        // Maps tab ids to report names; for example, tabId 3 gives "HOT", and an id such as 5
        // falls through to "UNKNOWN".
        if (tabId == 2) {
            homeTabName = "FOLLOW";
        } else if (tabId == 3) {
            homeTabName = "HOT";
        } else if (tabId == 4) {
            homeTabName = "LOCAL";
        } else {
            homeTabName = "UNKNOWN";
        }

        builder.putString("homeTab", homeTabName);
        builder.putString("status", status.name());
        builder.putNumber("duration", -1L);
        // Map lookups yield null for a tab that has no entry in enteredTabs.
        builder.putBoolean("isEntered", enteredTabs.get(tabId));
        builder.putBoolean("isAborted", abortedTabs.get(tabId));
        // HomeLaunchInfo comes from FactoryHolder under a fixed key and is fetched again for the
        // next field.
        builder.putBoolean("isPctrActive", ((HomeLaunchInfo)FactoryHolder.get(-1506013442)).isPctrActive());
        builder.putNumber("timeDuringLaunch", ((HomeLaunchInfo)FactoryHolder.get(-1506013442)).getTimeDuringLaunch());
        AnalyticsReporter.logEvent("HOME_DATA_PREFETCH", builder.toString(), 22);
    }
}
