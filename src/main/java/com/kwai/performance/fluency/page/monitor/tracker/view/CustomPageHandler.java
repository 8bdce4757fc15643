/*
 * Turns custom-stage broadcasts into page load reports. customStageReceiver takes the JSON event
 * string from a matching broadcast and posts a CustomStageTask. That task later calls generateBy
 * on INSTANCE to convert the parsed event into KrnInitParams. onApplicationPostCreate has to run
 * before any broadcast can arrive, because the receiver is registered there. The
 * KrnPageLoadTimeReport callbacks that take arguments check them and forward to the helpers in
 * KrnPageLoadTimeReport.BundleLoadTimes. The page lifecycle and first-frame hooks from Tracker do
 * nothing in this class.
 */
package com.kwai.performance.fluency.page.monitor.tracker.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.performance.component.manager.receiver.UniversalReceiver;
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker;

import customstage.CustomStageEvent;
import apiroute.ThreadStage;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import app.monitor.AppContext;
import app.monitor.MonitorLogger;
import app.monitor.MonitorManager;
import monitor.MonitorExecutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pagereport.KrnPageLoadTimeReport;

import pagestage.KrnInitCommonParams;
import pagestage.KrnInitParams;
import pagestage.ReportSession;

import stagecontext.StageContextInitializer;

@Metadata
public final class CustomPageHandler extends Tracker implements KrnPageLoadTimeReport {

    /**
     * Shared singleton; CustomStageTask uses it for both generateBy and getMonitorConfig when it
     * reports.
     */
    public static final CustomPageHandler INSTANCE = new CustomPageHandler();

    /**
     * Only passes the raw event string along; JSON parsing and config matching happen in the
     * posted task, not in onReceive.
     */
    public static final BroadcastReceiver customStageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(@Nullable Context context, @Nullable Intent intent) {
            try {
                // A null intent, a null action or any other action fails this check and the
                // broadcast is ignored.
                if (intent != null && Intrinsics.areEqual(intent.getAction(), "com.kwai.performance.fluency.page.monitor.manual.CUSTOM_STAGE_ACTION")) {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        String event = extras.getString("custom_stage_event");
                        if (event != null) {
                            // Each accepted event is logged at error level, even though this is
                            // not a failure path.
                            MonitorLogger.error("PageMonitor", "customStageReceiver DialogStage " + event);
                            // The task is posted with a zero delay; a missing extras bundle or a
                            // missing event string skips this without logging.
                            MonitorExecutor.post(0L, new CustomStageTask(event), 1, null);
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception from reading the intent is logged and swallowed, so onReceive
                // never throws.
                MonitorLogger.error("PageMonitor", "customStageReceiver error " + e);
            }
        }
    };

    @Override
    public void onApplicationPostCreate() {
        // Stage context is set up even when monitoring is off. Only the receiver registration
        // depends on MonitorManager.isEnabled(). Failures are printed, not rethrown.
        try {
            StageContextInitializer.INSTANCE.init(AppContext.get());
            if (MonitorManager.isEnabled()) {
                // The filter's action string must stay identical to the one checked in onReceive,
                // or registered broadcasts are ignored.
                UniversalReceiver.register(AppContext.get(), customStageReceiver, new IntentFilter("com.kwai.performance.fluency.page.monitor.manual.CUSTOM_STAGE_ACTION"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the result from resultCode: 1 reports fail, 2 reports cancel, and any other value
     * takes the success path. The success path may also rewrite the event's timestamps and
     * isDynamicPage. pageCode and source are copied in every case.
     */
    public final KrnInitParams generateBy(CustomStageEvent customEvent) {
        KrnInitParams KrnInitParams = new KrnInitParams(customEvent.pageName, "", false, 4, null);
        KrnInitParams.pageCode = customEvent.uniqueId;
        KrnInitParams.source = customEvent.source;
        int i = customEvent.resultCode;
        // A fail carries no moments or thread stages; reason is copied only when non-null,
        // otherwise KrnInitParams keeps its own default.
        if (i == 1) {
            KrnInitParams.resultCode = "fail";
            if (customEvent.reason != null) {
                KrnInitParams.reason = customEvent.reason;
            }
            return KrnInitParams;
        } else if (i != 2) {
            // Fills in missing end timestamps. Example: firstFrameTs 1200, requestEndTs 0,
            // finishDrawTs 0 gives requestEndTs 1200 and finishDrawTs 1200, and isDynamicPage
            // keeps whatever the event sent.
            if (customEvent.finishDrawTs == 0) {
                if (customEvent.requestEndTs == 0) {
                    customEvent.requestEndTs = customEvent.firstFrameTs;
                    customEvent.finishDrawTs = customEvent.requestEndTs;
                } else {
                    MonitorLogger.error("PageMonitor", "customStage error: t3_end is 0");
                    KrnInitParams.isDynamicPage = true;
                    KrnInitParams.resultCode = "fail";
                    KrnInitParams.reason = "miss_t3";
                    return KrnInitParams;
                }
            } else {
                // A non-zero finishDrawTs marks the page dynamic. Example: firstFrameTs 800,
                // requestEndTs 0, finishDrawTs 1500 reports OnRequestEnd 800 and OnFinishDraw
                // 1500.
                customEvent.isDynamicPage = true;
                if (customEvent.requestEndTs == 0) {
                    customEvent.requestEndTs = customEvent.firstFrameTs;
                }
            }
            KrnInitParams.resultCode = "success";
            KrnInitParams.isDynamicPage = customEvent.isDynamicPage;
            // The six moments are always added in this fixed order, and a zero timestamp such as
            // an unset onInitTs is added as is.
            KrnInitParams.getMoments().add(new KrnInitCommonParams("OnInit", customEvent.onInitTs));
            KrnInitParams.getMoments().add(new KrnInitCommonParams("OnCreate", customEvent.onCreateTs));
            KrnInitParams.getMoments().add(new KrnInitCommonParams("OnViewCreated", customEvent.onViewCreatedTs));
            KrnInitParams.getMoments().add(new KrnInitCommonParams("OnFirstFrameDraw", customEvent.firstFrameTs));
            KrnInitParams.getMoments().add(new KrnInitCommonParams("OnRequestEnd", customEvent.requestEndTs));
            KrnInitParams.getMoments().add(new KrnInitCommonParams("OnFinishDraw", customEvent.finishDrawTs));
            // Thread stages are appended only when the event carried a list.
            List<ThreadStage> list = customEvent.threadStages;
            if (list != null) {
                KrnInitParams.getRawThreadStages().addAll(list);
            }
            return KrnInitParams;
        } else {
            KrnInitParams.resultCode = "cancel";
            if (customEvent.reason != null) {
                KrnInitParams.reason = customEvent.reason;
            }
            return KrnInitParams;
        }
    }

    @Override
    public void onCancel(@Nullable Object obj, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        KrnPageLoadTimeReport.BundleLoadTimes.onCancel(this, obj, reason);
    }

    /**
     * Always returns false; whatever the shared helper does, its result is not passed on.
     */
    @Override
    public boolean interceptPageRequestEnd(@NotNull String pageKey, @NotNull String url) {
        Intrinsics.checkNotNullParameter(pageKey, "pageKey");
        Intrinsics.checkNotNullParameter(url, "url");
        KrnPageLoadTimeReport.BundleLoadTimes.interceptPageRequestEnd(this, pageKey, url);
        return false;
    }

    @Override
    public void onCalculateEvent(@NotNull String pageKey, @NotNull ReportSession calculateEvent) {
        Intrinsics.checkNotNullParameter(pageKey, "pageKey");
        Intrinsics.checkNotNullParameter(calculateEvent, "calculateEvent");
        KrnPageLoadTimeReport.BundleLoadTimes.onCalculateEvent(this, pageKey, calculateEvent);
    }

    @Override
    public void onFail(@NotNull String pageKey, @NotNull String reason) {
        Intrinsics.checkNotNullParameter(pageKey, "pageKey");
        Intrinsics.checkNotNullParameter(reason, "reason");
        KrnPageLoadTimeReport.BundleLoadTimes.onFail(this, pageKey, reason);
    }

    /**
     * All of these Tracker hooks are no-ops here; in this class page data only arrives through
     * customStageReceiver.
     */
    @Override
    public void firstFrameDraw(@Nullable Object page) {}

    @Override
    public void onCreate(@Nullable Object page) {}

    @Override
    public void onDestroy(@Nullable Object page) {}

    @Override
    public void onFinishDraw(@Nullable Object page) {}

    @Override
    public void onInit(@Nullable Object page) {}

    @Override
    public void onPageRequestEnd(@Nullable Object page) {}

    @Override
    public void onPageRequestStart(@Nullable Object page) {}

    @Override
    public void onPause(@Nullable Object page) {}

    @Override
    public void onResume(@Nullable Object page) {}

    @Override
    public void onStart(@Nullable Object page) {}

    @Override
    public void onViewCreated(@Nullable Object page) {}

    @Override
    public void registerPageInfo(@Nullable Object page, @Nullable String pageInfo) {}

    @Override
    public void registerPageInfoIfNull(@Nullable Object page, @Nullable String pageInfo) {}

    @Override
    public void trackDoInitAfterViewCreated(@Nullable Fragment fragment, boolean enabled, boolean immediately) {}

    @Override
    public void trackFirstFrameOnActivity(@Nullable Activity activity) {}

    @Override
    public void trackFirstFrameOnDialog(@Nullable Dialog dialog) {}

    @Override
    public void trackFirstFrameOnFragment(@Nullable Fragment fragment) {}

    @Override
    public void trackFirstFrameOnPopup(@Nullable Popup popup) {}

    @Override
    public void trackOnPageSelect(@Nullable Fragment fragment) {}

    @Override
    public void trackOnPageSelect(@Nullable Fragment fragment, boolean selected) {}

    @Override
    public void trackOnPageUnSelect(@Nullable Fragment fragment) {}
}
