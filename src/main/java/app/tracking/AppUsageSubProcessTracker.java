/*
 * Sends periodic heartbeat usage reports from selected sub-processes while the app is in the
 * foreground. The constructor sets a two-minute interval, stamps lastReportTime, captures this
 * process's name and wraps two switch-config suppliers in memoizing suppliers. onForeground starts
 * an Rx interval that calls reportUsage(false) on each tick. onBackground disposes that interval
 * and sends one last reportUsage(true). Both callbacks do nothing unless the switch is on and this
 * process's name is in the configured list. lastReportTime, lastSessionId and sequence carry over
 * across foreground periods.
 */
package app.tracking;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.LogClient;
import com.velbeno.utility.SystemUtil;

import app.feed.log.AnalyticsReporter;

import env.AppEnvironment;

import io.reactivex.Observable;

import frameworklog.FrameworkLogger;

import io.reactivex.disposables.Disposable;

import lifecycle.AppStateListenerDefaults;

import route.RouteDefinition;

import service.ServiceLocator;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AppUsageSubProcessTracker implements ActivityContext.AppStateListener {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Elapsed-realtime stamp of the last report or foreground start; each reported duration is
     * measured from it.
     */
    public long lastReportTime;
    @NotNull
    public String lastSessionId;
    /**
     * The running tick stream, disposed on background and before a new one starts on foreground,
     * so a repeated foreground call does not leave an earlier stream ticking.
     */
    @Nullable
    public Disposable heartbeatSubscription;
    /**
     * Per-session report counter; for example, three reports in one session carry seq 1, 2 and 3.
     */
    public int sequence;
    /**
     * 2 minutes = 120000 ms; used both as the tick period and as uploadFrequency in each event.
     */
    public long reportIntervalMs;
    /**
     * Both suppliers are memoized, so the switch config is read on the first get and the cached
     * value is reused for this tracker's lifetime.
     */
    public com.google.common.base.Supplier<List<String>> processNameList;
    public com.google.common.base.Supplier<Boolean> subProcessEnabled;
    @Nullable
    public String processName;

    public AppUsageSubProcessTracker() {
        if (PatchProxy.applyVoid(this, AppUsageSubProcessTracker.class, "1")) {
            return;
        }
        this.reportIntervalMs = TimeUnit.MINUTES.toMillis(2L);
        this.lastReportTime = SystemClock.elapsedRealtime();
        this.lastSessionId = "";
        // Resolved once here, then compared against the configured list on every foreground and
        // background change.
        this.processName = SystemUtil.getProcessName(AppEnvironment.getAppContext());
        this.processNameList = com.google.common.base.Suppliers.memoize(ProcessNameListSupplier.instance);
        this.subProcessEnabled = com.google.common.base.Suppliers.memoize(SubProcessSwitchSupplier.instance);
    }

    @Override
    public void onBackground() {
        if (PatchProxy.applyVoid(this, AppUsageSubProcessTracker.class, "3")) {
            return;
        }
        if (!subProcessEnabled.get()) {
            return;
        }
        if (processNameList == null || processNameList.get() == null) {
            return;
        }
        List<String> list = processNameList.get();
        Intrinsics.checkNotNullExpressionValue(list, "get(...)");
        // Processes not named in the list send nothing, not even the final background report.
        if (!kotlin.collections.CollectionsKt.contains(list, processName)) {
            return;
        }
        // Stops the ticks before the final report, so no tick can add a report after the switch to
        // background.
        Disposable disposable = heartbeatSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        reportUsage(true);
    }

    @Override
    public void onForeground() {
        if (PatchProxy.applyVoid(this, AppUsageSubProcessTracker.class, "2")) {
            return;
        }
        if (!subProcessEnabled.get()) {
            return;
        }
        if (processNameList == null || processNameList.get() == null) {
            return;
        }
        List<String> list = processNameList.get();
        Intrinsics.checkNotNullExpressionValue(list, "get(...)");
        if (!kotlin.collections.CollectionsKt.contains(list, processName)) {
            return;
        }
        // Restarting the stamp means the first tick measures only foreground time, not the time
        // spent in background.
        this.lastReportTime = SystemClock.elapsedRealtime();
        if (this.heartbeatSubscription != null) {
            Disposable disposable = this.heartbeatSubscription;
            if (disposable != null) {
                disposable.dispose();
            }
        }
        // interval emits its first value after one full period, so the first report comes 2
        // minutes after foreground. Ticks are delivered on RouteDefinition.scheduler, and stream
        // errors go to SubProcessErrorIgnorer.
        this.heartbeatSubscription = Observable.interval(this.reportIntervalMs, TimeUnit.MILLISECONDS)
                .observeOn(RouteDefinition.scheduler)
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        if (PatchProxy.applyVoidOneRefs((Long) o, this, getClass(), "1")) {
                            return;
                        }
                        reportUsage(false);
                    }
                }, SubProcessErrorIgnorer.instance);
    }

    public final void reportUsage(boolean isSwitchBackground) {
        if (PatchProxy.applyVoidBoolean(AppUsageSubProcessTracker.class, "4", this, isSwitchBackground)) {
            return;
        }
        // Example: foreground at 1000 ms and a tick at 121000 ms gives duration 120000. A
        // background call at 150000 ms then gives 29000, with isSwitchBackground true.
        long now = SystemClock.elapsedRealtime();
        long duration = now - this.lastReportTime;
        this.lastReportTime = now;

        ClientStat.HeartBeatEvent event = new ClientStat.HeartBeatEvent();
        event.uploadFrequency = (int) this.reportIntervalMs;
        event.type = 1;

        // The session id comes from the LogClient held by ServiceLocator; a matching id bumps
        // sequence, and any other id starts a new count at 1.
        String sessionId = ((LogClient) ServiceLocator.get(1261527171)).getSessionId();
        if (Intrinsics.areEqual(this.lastSessionId, sessionId)) {
            this.sequence++;
        } else {
            // Throws if the new session id is null, so lastSessionId never holds null.
            Intrinsics.checkNotNull(sessionId);
            this.lastSessionId = sessionId;
            this.sequence = 1;
        }
        event.seq = this.sequence;
        // The int cast carries durations up to Integer.MAX_VALUE milliseconds.
        event.appUseDuration = (int) duration;
        event.isSwitchBackground = isSwitchBackground;

        ClientStat.StatPackage statPackage = new ClientStat.StatPackage();
        statPackage.heartBeatEvent = event;
        float samplingRate = AnalyticsReporter.samplingRate;
        // The package is sent through logStatPackageWithOptions only when PatchProxy does not take
        // over the call for AnalyticsReporter.
        if (!PatchProxy.applyVoidThreeRefs("", null, statPackage, null, AnalyticsReporter.class, "51")) {
            AnalyticsReporter.logStatPackageWithOptions("", null, statPackage, false, null);
        }

        FrameworkLogger.getInstance().info("AppUsageSubProcessTracker", "Report usage: (" + this.sequence + ", " + sessionId + ", " + duration + " ms)");
    }

    /**
     * These activity callbacks only forward to AppStateListenerDefaults; only foreground and
     * background changes drive reporting.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        AppStateListenerDefaults.onActivityPaused(this, activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        AppStateListenerDefaults.onActivityDestroyed(this, activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        AppStateListenerDefaults.onActivityCreated(this, activity, bundle);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        AppStateListenerDefaults.onActivityResumed(this, activity);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
