/*
 * Samples pages when they initialize and follows each sampled page through its lifecycle until it
 * is left, then posts one jump-out event describing how far loading got. onInit uses a per-page or
 * default sample rate to decide whether to create a KrnHub in mJumpOutEventMap. The lifecycle
 * callbacks then OR stage bits into that event and copy timing data from PageTrackerCache into it.
 * Destroy, unselect, or a pause followed by a 500 ms delay calls report. report fills in stay
 * time, stage names, content validity and the first user interaction recorded on the owning
 * activity, then posts a ReportTask and removes the event. Interactions come from
 * recordPageTripEvent, are stored per activity key in mUserInteractionRecord, and are dropped when
 * a page of that activity reports.
 */
package com.kwai.performance.fluency.page.monitor.tracker;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.monitor.Logger2;
import app.monitor.MonitorReporterImpl;
import monitor.MonitorExecutor;

import app.monitor2.PageMonitorConfig;
import app.monitor2.PageTrackerCache;
import app.monitor2.ReportTask;

import app.monitor3.FullyDrawTextChecker;

import com.kwai.library.widget.popup.common.Popup;
import com.kwai.performance.fluency.page.monitor.tracker.base.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;
import kotlin.text.StringsKt;

import model.KrnHub;
import pagestage.KrnInitParams;
import model.PageDurationCalculator;
import model.PageSampleRule;
import pagestage.ReportSession;
import model.UserInteraction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import pagereport.KrnPageLoadTimeReport;

import pagekey.PageKeyResolver;

public final class PageJumpOutTracker extends Tracker implements KrnPageLoadTimeReport {
    /**
     * Single shared instance; callbacks call copyBaseData through it, and the delayed onPause task
     * reports through it.
     */
    public static final PageJumpOutTracker INSTANCE;
    /**
     * Events by page key. A key is present only while its page is sampled and not yet reported, so
     * enableJumpOutEvent gates every callback on it. ConcurrentHashMap rejects null keys, which is
     * why keys are resolved and null-checked before lookup.
     */
    public static final Map<String, KrnHub> mJumpOutEventMap;
    /**
     * Interaction lists by activity key; recordPageTripEvent fills them and report reads and
     * removes them.
     */
    public static final Map<String, List<UserInteraction>> mUserInteractionRecord;

    static {
        PageJumpOutTracker pageJumpOutTracker = new PageJumpOutTracker();
        INSTANCE = pageJumpOutTracker;
        mJumpOutEventMap = new ConcurrentHashMap();
        mUserInteractionRecord = new ConcurrentHashMap();
    }

    /**
     * True from the moment onInit samples the page until report or the real-show filter removes
     * its event.
     */
    public final boolean enableJumpOutEvent(String pageKey) {
        return mJumpOutEventMap.containsKey(pageKey);
    }

    /**
     * Assigns the T-1 bit instead of OR-ing it, so any stage bits set before onCreate are cleared
     * and the mask starts at 1.
     */
    @Override
    public void onCreate(@Nullable Object page) {
        String key = PageKeyResolver.resolveKey(page);
        if (key != null && enableJumpOutEvent(key)) {
            KrnHub event = mJumpOutEventMap.get(key);
            if (event != null) {
                event.launchStage = 1;
            }
        }
    }

    @Override
    public void onDestroy(@Nullable Object page) {
        report(page, "onDestroy");
    }

    /**
     * Marks T2 (bit 8) when the page's request ends; bits already set are kept.
     */
    @Override
    public void onPageRequestEnd(@Nullable Object page) {
        String key = PageKeyResolver.resolveKey(page);
        if (key != null && enableJumpOutEvent(key)) {
            KrnHub event = mJumpOutEventMap.get(key);
            if (event != null) {
                event.launchStage = 8 | event.launchStage;
            }
        }
    }

    /**
     * Reports 500 ms later on MonitorExecutor rather than at once. If onDestroy or an unselect
     * reports first, the event is already gone and the delayed call finds nothing to send.
     */
    @Override
    public void onPause(@Nullable Object page) {
        MonitorExecutor.post(500L, () -> {
            PageJumpOutTracker.INSTANCE.report(page, "onPause");
            return Unit.INSTANCE;
        }, 0, null);
    }

    /**
     * Refreshes the source on every resume, so the reported source is the one current at the last
     * resume before the page was left.
     */
    @Override
    public void onResume(@Nullable Object page) {
        String key = PageKeyResolver.resolveKey(page);
        if (key != null && enableJumpOutEvent(key)) {
            KrnHub event = mJumpOutEventMap.get(key);
            if (event != null) {
                event.source = PageTrackerCache.INSTANCE.getCurrentSource();
            }
        }
    }

    /**
     * Marks T0 (bit 2) once the view exists.
     */
    @Override
    public void onViewCreated(@Nullable Object page) {
        String key = PageKeyResolver.resolveKey(page);
        if (key != null && enableJumpOutEvent(key)) {
            KrnHub event = mJumpOutEventMap.get(key);
            if (event != null) {
                event.launchStage = 2 | event.launchStage;
            }
        }
    }

    /**
     * A pager unselect reports immediately, just as onDestroy does.
     */
    @Override
    public void trackOnPageUnSelect(@Nullable Fragment fragment) {
        report(fragment, "onUnSelect");
    }

    /**
     * On full draw, sets T3 (bit 16), marks the result as 0 with valid content, and snapshots the
     * timings reached so far.
     */
    @Override
    public void onFinishDraw(@Nullable Object page) {
        String key = PageKeyResolver.resolveKey(page);
        if (key != null && enableJumpOutEvent(key)) {
            KrnHub event = mJumpOutEventMap.get(key);
            if (event != null) {
                event.launchStage = 16 | event.launchStage;
                event.resultCode = 0;
                event.pageValidContent = true;
                KrnInitParams pageInfo = PageTrackerCache.INSTANCE.getPageInfoMap().get(key);
                if (pageInfo != null) {
                    INSTANCE.copyBaseData(event, pageInfo);
                }
            }
        }
    }

    /**
     * Sets T1 (bit 4) on every call. It resets resultCode and copies timings only while the cache
     * says the host's first frame has not yet been drawn. Pages without a host key are skipped
     * entirely.
     */
    @Override
    public void firstFrameDraw(@Nullable Object page) {
        String hostKey = PageKeyResolver.resolveHostKey(page);
        if (hostKey != null) {
            String key = PageKeyResolver.resolveKey(page);
            if (key != null && enableJumpOutEvent(key)) {
                KrnHub event = mJumpOutEventMap.get(key);
                if (event != null) {
                    event.launchStage = 4 | event.launchStage;
                    if (!PageTrackerCache.INSTANCE.isFirstFrameDrawn(hostKey)) {
                        event.resultCode = 0;
                        KrnInitParams pageInfo = PageTrackerCache.INSTANCE.getPageInfoMap().get(key);
                        if (pageInfo != null) {
                            INSTANCE.copyBaseData(event, pageInfo);
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins the names of the set stage bits in ascending order with '|' and strips a trailing
     * separator. Example: launchStage 11 (1|2|8) builds "T-1|T0|T2|" and returns "T-1|T0|T2". A
     * value of 31 returns "T-1|T0|T1|T2|T3", and 0 returns an empty string.
     */
    public final String invokeLaunchStageName(KrnHub event) {
        String joinedStages;
        String stageNames = "";
        if ((event.launchStage & 1) == 1) {
            stageNames = "" + "T-1|";
        }
        if ((event.launchStage & 2) == 2) {
            stageNames = stageNames + "T0|";
        }
        if ((event.launchStage & 4) == 4) {
            stageNames = stageNames + "T1|";
        }
        if ((event.launchStage & 8) == 8) {
            stageNames = stageNames + "T2|";
        }
        if ((event.launchStage & 16) == 16) {
            joinedStages = stageNames + "T3";
        } else {
            joinedStages = stageNames;
        }
        // Only the T3 branch appends no separator, so a trailing '|' appears whenever bit 16 is
        // clear and some other bit is set.
        if (!StringsKt.endsWith(joinedStages, "|", false)) {
            return joinedStages;
        }
        return joinedStages.substring(0, joinedStages.length() - 1);
    }

    /**
     * Creates the event only for trackable host pages that win a random draw; no other method adds
     * to mJumpOutEventMap.
     */
    @Override
    public void onInit(@Nullable Object page) {
        String hostKey = PageKeyResolver.resolveHostKey(page);
        if (hostKey != null) {
            String key = PageKeyResolver.resolveKey(page);
            if (key != null && PageTrackerCache.INSTANCE.isTrackable(hostKey)) {
                PageSampleRule rule = null;
                // The first rule whose name equals the host key wins; later duplicates are
                // ignored.
                for (PageSampleRule candidate : PageTrackerCache.sampleRules) {
                    if (Objects.equals(candidate.getName(), hostKey)) {
                        rule = candidate;
                        break;
                    }
                }
                boolean isSampled = false;
                if (rule == null) {
                    // No rule for this page: fall back to the "default" rule
                    PageSampleRule defaultRule = null;
                    for (PageSampleRule candidate : PageTrackerCache.sampleRules) {
                        if (Objects.equals(candidate.getName(), "default")) {
                            defaultRule = candidate;
                            break;
                        }
                    }
                    // nextDouble returns a value in [0, 1). A rate of 0.1 therefore samples about
                    // one init in ten, 0 never samples, and 1 or more always samples. With no
                    // default rule, the page is not sampled.
                    if (defaultRule != null && Random.Default.nextDouble() < defaultRule.getSampleRate()) {
                        isSampled = true;
                    }
                } else if (Random.Default.nextDouble() < rule.getSampleRate()) {
                    isSampled = true;
                }
                // An existing event is kept, so a repeated onInit for the same key does not reset
                // its stage bits or data.
                if (isSampled && !INSTANCE.enableJumpOutEvent(key)) {
                    mJumpOutEventMap.put(key, new KrnHub());
                }
            }
        }
    }

    /**
     * Delegates to the interface's shared helper and always returns false.
     */
    @Override
    public boolean interceptPageRequestEnd(@NotNull String pageKey, @NotNull String url) {
        KrnPageLoadTimeReport.BundleLoadTimes.interceptPageRequestEnd(this, pageKey, url);
        return false;
    }

    @Override
    public void onCalculateEvent(@NotNull String pageKey, @NotNull ReportSession calculateEvent) {
        KrnPageLoadTimeReport.BundleLoadTimes.onCalculateEvent(this, pageKey, calculateEvent);
    }

    /**
     * Stores the reason and refreshes timings but does not report. The event stays in the map
     * until report runs, and a later onCancel or onFail overwrites the same reason key.
     */
    @Override
    public void onFail(@NotNull String pageKey, @NotNull String reason) {
        if (enableJumpOutEvent(pageKey)) {
            KrnHub event = mJumpOutEventMap.get(pageKey);
            if (event != null) {
                event.customParams.put("page_monitor_cancel_reason", reason);
                KrnInitParams pageInfo = PageTrackerCache.INSTANCE.getPageInfoMap().get(pageKey);
                if (pageInfo != null) {
                    INSTANCE.copyBaseData(event, pageInfo);
                }
            }
        }
    }

    /**
     * Copies identity, the real-show flag and stage durations from the page info. T-1 is OnCreate
     * minus OnInit, with no zero guard. T0 to T3 are each stage's time minus OnCreate, forced to 0
     * when that stage's time is 0. Example: OnInit 100, OnCreate 150, OnViewCreated 400 and no
     * finish draw give T-1 50, T0 250 and T3 0. The OnInit time is kept as T_1Ts, the origin for
     * stay time and for the interaction window.
     */
    public final void copyBaseData(KrnHub event, KrnInitParams pageInfo) {
        event.pageCode = pageInfo.pageCode;
        event.pageName = pageInfo.pageName;
        event.setRealShow(pageInfo.isRealShow());
        long finishDrawInterval = 0;
        long onCreate2OnInitInterval = PageDurationCalculator.getTime(pageInfo, "OnCreate") - PageDurationCalculator.getTime(pageInfo, "OnInit");
        event.pageTimeT_1 = onCreate2OnInitInterval;
        long onViewCreated2OnCreateInterval = PageDurationCalculator.getTime(pageInfo, "OnViewCreated") - PageDurationCalculator.getTime(pageInfo, "OnCreate");
        event.pageTimeT0 = PageDurationCalculator.getTime(pageInfo, "OnViewCreated") == 0 ? 0 : onViewCreated2OnCreateInterval;
        long onFirstFrameDraw2OnCreateInterval = PageDurationCalculator.getTime(pageInfo, "OnFirstFrameDraw") - PageDurationCalculator.getTime(pageInfo, "OnCreate");
        event.pageTimeT1 = PageDurationCalculator.getTime(pageInfo, "OnFirstFrameDraw") == 0 ? 0 : onFirstFrameDraw2OnCreateInterval;
        long onRequestEnd2OnCreateInterval = PageDurationCalculator.getTime(pageInfo, "OnRequestEnd") - PageDurationCalculator.getTime(pageInfo, "OnCreate");
        event.pageTimeT2 = PageDurationCalculator.getTime(pageInfo, "OnRequestEnd") == 0 ? 0 : onRequestEnd2OnCreateInterval;
        long onFinishDraw2OnCreateInterval = PageDurationCalculator.getTime(pageInfo, "OnFinishDraw") - PageDurationCalculator.getTime(pageInfo, "OnCreate");
        if (PageDurationCalculator.getTime(pageInfo, "OnFinishDraw") != 0) {
            finishDrawInterval = onFinishDraw2OnCreateInterval;
        }
        event.pageTimeT3 = finishDrawInterval;
        event.setT_1Ts(PageDurationCalculator.getTime(pageInfo, "OnInit"));
    }

    /**
     * Works like onFail, but resolves the key from the page object first and skips pages without a
     * key.
     */
    @Override
    public void onCancel(@Nullable Object page, @NotNull String reason) {
        String key = PageKeyResolver.resolveKey(page);
        if (key != null && enableJumpOutEvent(key)) {
            KrnHub event = mJumpOutEventMap.get(key);
            if (event != null) {
                event.customParams.put("page_monitor_cancel_reason", reason);
                KrnInitParams pageInfo = PageTrackerCache.INSTANCE.getPageInfoMap().get(key);
                if (pageInfo != null) {
                    INSTANCE.copyBaseData(event, pageInfo);
                }
            }
        }
    }

    /**
     * Appends an interaction with the given type, stamped with elapsedRealtime, to the list for
     * the activity's key, creating the list on first use. Nothing happens when the activity has no
     * key.
     */
    public final void recordPageTripEvent(@Nullable Activity activity, int tripType) {
        String key = PageKeyResolver.resolveKey(activity);
        if (key != null) {
            Map<String, List<UserInteraction>> recordsByPage = mUserInteractionRecord;
            if (!recordsByPage.containsKey(key)) {
                recordsByPage.put(key, new ArrayList());
            }
            List<UserInteraction> pageInteractions = recordsByPage.get(key);
            if (pageInteractions != null) {
                UserInteraction userInteraction = new UserInteraction();
                userInteraction.type = tripType;
                userInteraction.timestamp = SystemClock.elapsedRealtime();
                Unit unit = Unit.INSTANCE;
                pageInteractions.add(userInteraction);
            }
            List<UserInteraction> recorded = recordsByPage.get(key);
            Logger2.debug("PageMonitor", "recordPageTripEvent pageKey = " + key + ", tripType = " + tripType + ", " + (recorded != null ? Integer.valueOf(recorded.size()) : null));
        }
    }

    /**
     * Finishes and posts the page's event, then forgets it. The event leaves the map only on a
     * post or a filter rejection. An elapsedRealtime of 0 or less records an error and leaves the
     * event in place for a later call.
     */
    public final void report(final Object page, String cancelReason) {
        Activity owner;
        final String pageKey = PageKeyResolver.resolveKey(page);
        if (pageKey != null) {
            Logger2.debug("PageMonitor", "pageKey = " + pageKey + ", cancelReason = " + cancelReason);
            if (enableJumpOutEvent(pageKey)) {
                Map<String, KrnHub> jumpOutEvents = mJumpOutEventMap;
                final KrnHub event = jumpOutEvents.get(pageKey);
                if (event != null) {
                    KrnInitParams pageInfo = PageTrackerCache.INSTANCE.getPageInfoMap().get(pageKey);
                    if (pageInfo != null) {
                        INSTANCE.copyBaseData(event, pageInfo);
                    }
                    if (page != null) {
                        // When the configured filter accepts the page but the page was never
                        // really shown, the event is dropped without being reported.
                        Function1<Object, Boolean> pageFilter = INSTANCE.getMonitorConfig().eventFilter;
                        if (pageFilter != null && pageFilter.invoke(page).booleanValue() && !event.isRealShow()) {
                            jumpOutEvents.remove(pageKey);
                            Logger2.error("PageMonitor", "jump out tracker, page is not show, ignore, pageKey: " + pageKey);
                            return;
                        }
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    if (elapsedRealtime <= 0) {
                        MonitorReporterImpl.INSTANCE.recordKeyValue("Page_Jump_Out_Error", "elapsedRealtime 0", false);
                        return;
                    }
                    event.cancelReason = cancelReason;
                    // Stay time runs from the OnInit timestamp that copyBaseData stores. If no
                    // page info was found, it is measured from whatever T_1Ts the event already
                    // held.
                    event.stayTime = elapsedRealtime - event.getT_1Ts();
                    event.pageLaunchStageName = invokeLaunchStageName(event);
                    // Only for resultCode 1 is the page's view scanned for drawn text. The check's
                    // callback writes validity and its logs into this same event object, which the
                    // ReportTask below carries.
                    if (event.resultCode == 1) {
                        View view = null;
                        // Each page type exposes its root view differently. peekDecorView returns
                        // null when an activity's decor was never created, and anything that is
                        // not a ViewGroup skips the check.
                        if (page instanceof Fragment) {
                            view = ((Fragment) page).getView();
                        } else if (page instanceof Activity) {
                            view = ((Activity) page).getWindow().peekDecorView();
                        } else if (page instanceof Popup) {
                            view = ((Popup) page).getPopupView();
                        } else if (page instanceof Dialog) {
                            Window window = ((Dialog) page).getWindow();
                            view = window != null ? window.getDecorView() : null;
                        }
                        if (view instanceof ViewGroup) {
                            new FullyDrawTextChecker().check((ViewGroup) view, (app.report.ReportSession checkSession) -> {
                                event.pageValidContent = checkSession.isFinished();
                                event.customParams.put("calculateInfo", checkSession.getLogs());
                                return Unit.INSTANCE;
                            });
                        }
                    }
                    // The owning activity is where recordPageTripEvent stored interactions; for an
                    // activity page, the owner is the page itself.
                    if (page instanceof Fragment) {
                        owner = ((Fragment) page).getActivity();
                    } else if (page instanceof Activity) {
                        owner = (Activity) page;
                    } else if (page instanceof Popup) {
                        owner = ((Popup) page).getActivity();
                    } else if (page instanceof Dialog) {
                        owner = ((Dialog) page).getOwnerActivity();
                    } else {
                        owner = null;
                    }
                    String ownerKey = PageKeyResolver.resolveKey(owner);
                    if (ownerKey != null) {
                        Map<String, List<UserInteraction>> interactionRecord = mUserInteractionRecord;
                        Logger2.debug("PageMonitor", "activityPageKey = " + ownerKey + " " + interactionRecord.get(ownerKey));
                        List<UserInteraction> ownerInteractions = interactionRecord.get(ownerKey);
                        if (ownerInteractions != null) {
                            // First interaction that happened while this page was alive
                            UserInteraction userInteraction = null;
                            // Takes the first interaction in list order whose timestamp lies
                            // strictly between the OnInit time and now. Example: T_1Ts 1000, now
                            // 5000 and timestamps 900, 2000, 3000 pick 2000.
                            for (UserInteraction interaction : ownerInteractions) {
                                if (event.getT_1Ts() < interaction.getTimestamp() && interaction.getTimestamp() < elapsedRealtime) {
                                    userInteraction = interaction;
                                    break;
                                }
                            }
                            if (userInteraction != null) {
                                event.pageUserInteractionType = userInteraction.type;
                            }
                        }
                    }
                    // Posts the report asynchronously, then removes the event so later callbacks
                    // for this key, such as a delayed onPause, do nothing.
                    MonitorExecutor.post(0L, new ReportTask(event), 1, null);
                    mJumpOutEventMap.remove(pageKey);
                    // The owner's interaction records are cleared after any of its pages reports.
                    // Another page of the same activity that reports later sees only interactions
                    // recorded after this point.
                    if (owner instanceof Activity) {
                        String removedOwnerKey = PageKeyResolver.resolveKey(owner);
                        if (removedOwnerKey != null) {
                            Logger2.debug("PageMonitor", "activityKey = " + removedOwnerKey + ", remove");
                            mUserInteractionRecord.remove(removedOwnerKey);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
    }

    /**
     * The hooks from here to the end do nothing in this tracker; stage bits and timings come only
     * from the callbacks above.
     */
    @Override
    public void onPageRequestStart(@Nullable Object page) {
    }

    @Override
    public void onStart(@Nullable Object page) {
    }

    @Override
    public void registerPageInfo(@Nullable Object page, @Nullable String startReason) {
    }

    @Override
    public void registerPageInfoIfNull(@Nullable Object page, @Nullable String startReason) {
    }

    @Override
    public void trackDoInitAfterViewCreated(@Nullable Fragment fragment, boolean isNewIntent, boolean isSaveInstanceState) {
    }

    @Override
    public void trackFirstFrameOnActivity(@Nullable Activity activity) {
    }

    @Override
    public void trackFirstFrameOnDialog(@Nullable Dialog dialog) {
    }

    @Override
    public void trackFirstFrameOnFragment(@Nullable Fragment fragment) {
    }

    @Override
    public void trackFirstFrameOnPopup(@Nullable Popup popup) {
    }

    @Override
    public void trackOnPageSelect(@Nullable Fragment fragment) {
    }

    @Override
    public void trackOnPageSelect(@Nullable Fragment fragment, boolean isFromPagerWrap) {
    }
}
