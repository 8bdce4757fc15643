/*
 * Sends periodic heartbeat usage reports for the current process while the app is in the
 * foreground, with no switch or process-name gating. onForeground restamps lastReportTime and
 * starts a two-minute Rx interval whose ticks call reportUsage(false). onBackground disposes that
 * interval and sends a final reportUsage(true). reportUsage measures time since the previous
 * stamp, numbers reports within a session and hands the event to AnalyticsReporter. The timing,
 * session and sequence fields are shared by these calls and survive between foreground periods.
 */
package app.tracking;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.log.LogClient;

import app.feed.log.AnalyticsReporter;

import io.reactivex.Observable;

import frameworklog.FrameworkLogger;

import io.reactivex.disposables.Disposable;

import lifecycle.AppStateListenerDefaults;

import route.RouteDefinition;

import service.ServiceLocator;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AppUsageTracker implements ActivityContext.AppStateListener {
    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Elapsed-realtime stamp of the last report or foreground start; durations are measured from
     * it.
     */
    public long lastReportTime;
    /**
     * Session id from the previous report, compared on each report to decide whether sequence
     * continues or restarts.
     */
    @NotNull
    public String lastSessionId;
    /**
     * The active tick stream; it is replaced on each foreground call and disposed on background.
     */
    @Nullable
    public Disposable heartbeatSubscription;
    /**
     * Counts reports within one session, starting at 1.
     */
    public int sequence;
    /**
     * 120000 ms, used as both the tick period and the reported uploadFrequency.
     */
    public long reportIntervalMs;

    public AppUsageTracker() {
        if (PatchProxy.applyVoid(this, AppUsageTracker.class, "1")) {
            return;
        }
        this.reportIntervalMs = TimeUnit.MINUTES.toMillis(2L);
        this.lastReportTime = SystemClock.elapsedRealtime();
        this.lastSessionId = "";
    }

    @Override
    public void onForeground() {
        if (PatchProxy.applyVoid(this, AppUsageTracker.class, "2")) {
            return;
        }
        // Restamping here keeps the first tick's duration limited to foreground time.
        this.lastReportTime = SystemClock.elapsedRealtime();
        if (this.heartbeatSubscription != null) {
            Disposable disposable = this.heartbeatSubscription;
            if (disposable != null) {
                disposable.dispose();
            }
        }
        // The first tick arrives one full period after this call; ticks run on
        // RouteDefinition.scheduler, and errors are passed to AppUsageErrorIgnorer.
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
                }, AppUsageErrorIgnorer.instance);
    }

    @Override
    public void onBackground() {
        if (PatchProxy.applyVoid(this, AppUsageTracker.class, "3")) {
            return;
        }
        // Disposing before the report prevents a pending tick from sending an extra report once in
        // background.
        if (this.heartbeatSubscription != null) {
            Disposable disposable = this.heartbeatSubscription;
            if (disposable != null) {
                disposable.dispose();
            }
        }
        reportUsage(true);
    }

    public final void reportUsage(boolean isSwitchBackground) {
        if (PatchProxy.applyVoidBoolean(AppUsageTracker.class, "4", this, isSwitchBackground)) {
            return;
        }
        // Example: a stamp of 5000 ms and a call at 125000 ms reports 120000 ms and moves the
        // stamp to 125000.
        long now = SystemClock.elapsedRealtime();
        long duration = now - this.lastReportTime;
        this.lastReportTime = now;

        ClientStat.HeartBeatEvent event = new ClientStat.HeartBeatEvent();
        event.uploadFrequency = (int) this.reportIntervalMs;
        event.type = 1;

        // Same session id: sequence goes 1, 2, 3 and so on. New id: it is stored and sequence
        // resets to 1; a null new id throws at the check below.
        String sessionId = ((LogClient) ServiceLocator.get(1261527171)).getSessionId();
        if (Intrinsics.areEqual(this.lastSessionId, sessionId)) {
            this.sequence++;
        } else {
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
        // Unlike the sub-process tracker, the package goes straight to logStatPackage.
        AnalyticsReporter.logStatPackage(statPackage);

        FrameworkLogger.getInstance().info("AppUsageTracker", "Report usage: (" + this.sequence + ", " + sessionId + ", " + duration + " ms)");
    }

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
