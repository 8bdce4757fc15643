/*
 * Builds and hosts a KRN page fragment from a URL and reports its launch timings. createFragment
 * turns the URL's query into a LaunchModel stored in the fragment arguments. onCreate then
 * attaches a LaunchTimingListener that records page-start, resume and bundle-load values; on a
 * render finishing while the static timingListener is set, it reports them and schedules
 * TabPreloadRunnable one second later. The static globalStartTime and timingListener are shared by
 * every instance.
 */
package com.kwai.llmerchant.tabview;

import android.net.Uri;
import android.os.Bundle;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnFragment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import krnload.KrnPageLoadTimeReport;
import krnload.PreloadRequest;
import krnload.ServiceHolder;

import krnrender.RenderTimings;

import krntiming.PageTimingCallbacks;
import krntiming.PageTimingTracker;

import org.jetbrains.annotations.NotNull;

import util.FeatureUtil;
import util.StringUtils;
import utils.UriUtils2;

public class LLKrnFragment extends KwaiRnFragment {
    /**
     * Written only while it is still 0, so the first value stored stays in place for later reports
     * from any instance.
     */
    public static long globalStartTime = 0;
    /**
     * 注册外部的Timing监听器
     */
    public static LoadTimingListener timingListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, LLKrnFragment.class, "4")) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the listener is built with whatever mLaunchModel holds at
        // that point; each fragment instance gets its own listener.
        setPageTimingListener(new LaunchTimingListener(mLaunchModel));
    }

    /**
     * Returns a new fragment whose arguments hold the model from buildLaunchModel under
     * rn_launch_model; a URL that fails to parse yields a null model, which is still stored.
     */
    @NotNull
    public static LLKrnFragment createFragment(String url) {
        Object result = PatchProxy.applyOneRefs(url, null, LLKrnFragment.class, "2");
        if (result != PatchProxyResult.class) {
            return (LLKrnFragment) result;
        }
        LaunchModel launchModel = buildLaunchModel(url);
        Object apply = PatchProxy.applyOneRefs(launchModel, null, LLKrnFragment.class, "3");
        LLKrnFragment fragment;
        if (apply != PatchProxyResult.class) {
            fragment = (LLKrnFragment) apply;
        } else {
            fragment = new LLKrnFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("rn_launch_model", launchModel);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    /**
     * Maps each query parameter of the URL onto a LaunchModel: title, bundleId and componentName
     * go to their builder setters, and any other key becomes an extra entry. For example,
     * ?bundleId=shop&componentName=Home&tab=2 gives bundle shop, component Home and an extra
     * tab=2, plus the three fixed entries added after the loop.
     */
    public static LaunchModel buildLaunchModel(String url) {
        Object apply = PatchProxy.applyOneRefs(url, null, LLKrnFragment.class, "1");
        if (apply != PatchProxyResult.class) {
            return (LaunchModel) apply;
        }
        Uri uri;
        // If Uri.parse throws, null is returned instead of a model.
        try {
            uri = Uri.parse(url);
        } catch (Exception e) {
            return null;
        }
        LaunchModel.Builder builder = new LaunchModel.Builder();
        for (String key : UriUtils2.getQueryParameterNames(uri)) {
            String value = UriUtils2.getQueryParameter(uri, key);
            if (StringUtils.equalsNullable(key, "title")) {
                builder.setTitle(value);
            } else if (StringUtils.equalsNullable(key, "bundleId")) {
                builder.setBundleId(value);
            } else if (StringUtils.equalsNullable(key, "componentName")) {
                builder.setComponentName(value);
            } else {
                builder.put(key, value);
            }
        }
        // These fixed entries are added after the query parameters, on every model built here.
        builder.put("containerSource", "LLKrnFragment");
        builder.put("themeStyle", "1");
        builder.putBoolean("enableBackBtnHandler", false);
        return builder.build();
    }

    /**
     * Returns false for every back press without doing any other work.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Receives, in this order: the JS bundle load time, absolute render start and end, page create
     * and resume times, the shared load-start time and this page's own start time.
     */
    public interface LoadTimingListener {
        void reportTiming(long jsLoadTime, long renderStart, long renderEnd, long timestampPageCreate, long timestampPageResume, long timestampLoadStart, long timestampPageStart);
    }

    /**
     * 启动耗时监听器
     */
    public static class LaunchTimingListener implements PageTimingCallbacks {

        /**
         * bundleLoadTime is a duration, while the other three are wall-clock millisecond values;
         * createTime also serves as the has-reported marker.
         */
        public long bundleLoadTime = 0;
        public long resumeTime = 0;
        public long startTime = 0;
        public long createTime = 0;
        public LaunchModel launchModel = null;

        /**
         * Keeps the model so onRenderFinished can read onCreateTimestamp from its bundle; if
         * PatchProxy takes over, launchModel stays null.
         */
        public LaunchTimingListener(LaunchModel launchModel) {
            if (PatchProxy.applyVoidOneRefs(launchModel, this, LaunchTimingListener.class, "1")) {
                return;
            }
            this.launchModel = launchModel;
        }

        /**
         * 页面加载开始
         */
        @Override
        public void onPageStart() {
            if (PatchProxy.applyVoid(this, LaunchTimingListener.class, "4")) {
                return;
            }
            PageTimingTracker.onPageStart(this);
            // This start time seeds globalStartTime when no earlier value is stored.
            this.startTime = System.currentTimeMillis();
        }

        @Override
        public void onPageResume() {
            if (PatchProxy.applyVoid(this, LaunchTimingListener.class, "3")) {
                return;
            }
            PageTimingTracker.onPageResume(this);
            this.resumeTime = System.currentTimeMillis();
        }

        @Override
        public void onBundleLoaded(long costTime) {
            if (PatchProxy.applyVoidLong(LaunchTimingListener.class, "5", this, costTime)) {
                return;
            }
            PageTimingTracker.onBundleLoaded(this, costTime);
            // Stored as a duration and passed as the first value of reportTiming.
            bundleLoadTime = costTime;
        }

        /**
         * @param timings 界面渲染耗时
         */
        @Override
        public void onRenderFinished(@androidx.annotation.NonNull RenderTimings timings) {
            if (PatchProxy.applyVoidOneRefs(timings, this, LaunchTimingListener.class, "6")) {
                return;
            }
            // The tracker is told of every render, even when no report follows.
            PageTimingTracker.onRenderFinished(this, timings);
            // createTime is 0 until the first report, which limits reporting to once per listener;
            // if the bundle has no onCreateTimestamp, getLong yields 0 and a later render can
            // report again.
            if (0L == createTime) {
                // With no timingListener registered, nothing is reported and createTime stays 0,
                // so a later render may still report once one is set.
                if (timingListener != null) {
                    if (globalStartTime == 0) {
                        globalStartTime = startTime;
                    }
                    createTime = launchModel.getBundle().getLong("onCreateTimestamp");
                    // Render offsets become absolute times by adding createTime: with createTime
                    // 1000, renderStart 50 and renderEnd 300, the report carries 1050 and 1300.
                    timingListener.reportTiming(bundleLoadTime, createTime + timings.renderStart, createTime + timings.renderEnd, createTime, resumeTime, globalStartTime, startTime);
                    // Tab initialization is deferred by 1000 ms through FeatureUtil.postDelayed,
                    // so it starts after the first reported render.
                    FeatureUtil.postDelayed(TabPreloadRunnable.INSTANCE, 1000L);
                }
            }
        }

        @Override
        public void onLoadError(long errorCode, Throwable error) {
            if (PatchProxy.applyVoidLongObject(LaunchTimingListener.class, "2", this, errorCode, error)) {
                return;
            }
            PageTimingTracker.onLoadError(this, errorCode, error);
            if (globalStartTime == 0 && errorCode > 0) {
                globalStartTime = errorCode;
            }
        }

        /**
         * This and the callbacks below only forward the event to PageTimingTracker with this
         * listener and keep no state here.
         */
        @Override
        public void onFragmentAttach() {
            PageTimingTracker.onFragmentAttach(this);
        }

        @Override
        public void onCrash(Throwable throwable) {
            PageTimingTracker.onCrash(this, throwable);
        }

        @Override
        public void onPageDestroy() {
            PageTimingTracker.onPageDestroy(this);
        }

        @Override
        public void onLaunchMetrics(LaunchModel launchModel, long first, long second) {
            PageTimingTracker.onLaunchMetrics(this, launchModel, first, second);
        }

        @Override
        public void onModelReady(LaunchModel model) {
            PageTimingTracker.onModelReady(this, model);
        }

        @Override
        public void onLoadSuccess(long leafXPath) {
            PageTimingTracker.onLoadSuccess(this, leafXPath);
        }

        @Override
        public void onFirstScreen(long firstFrame) {
            PageTimingTracker.onFirstScreen(this, firstFrame);
        }

        @Override
        public void onProgress(long loaded, long total) {
            PageTimingTracker.onProgress(this, loaded, total);
        }

        @Override
        public void onLoadingStart() {
            PageTimingTracker.onLoadingStart(this);
        }

        @Override
        public void onMemoryReport(long usedBytes, long peakBytes) {
            PageTimingTracker.onMemoryReport(this, usedBytes, peakBytes);
        }

        @Override
        public void onRenderError(Throwable throwable) {
            PageTimingTracker.onRenderError(this, throwable);
        }

        @Override
        public void onBridgeCall(KrnPageLoadTimeReport krnPageLoadTimeReport) {
            PageTimingTracker.onBridgeCall(this, krnPageLoadTimeReport);
        }

        @Override
        public void onBackground() {
            PageTimingTracker.onBackground(this);
        }

        @Override
        public void onTimeout(long timeout) {
            PageTimingTracker.onTimeout(this, timeout);
        }

        @Override
        public void onUrlChange(String newUrl) {
            PageTimingTracker.onUrlChange(this, newUrl);
        }

        @Override
        public void onPageLeave() {
            PageTimingTracker.onPageLeave(this);
        }

        @Override
        public void onReload() {
            PageTimingTracker.onReload(this);
        }

        @Override
        public void onLoadFailed(long timeout, Throwable throwable) {
            PageTimingTracker.onLoadFailed(this, timeout, throwable);
        }

        @Override
        public void onResume() {
            PageTimingTracker.onResume(this);
        }

        @Override
        public void onPagePause() {
            PageTimingTracker.onPagePause(this);
        }

        @Override
        public void onPageShow() {
            PageTimingTracker.onPageShow(this);
        }

        @Override
        public void onPreloadResult(PreloadRequest preloadRequest, ServiceHolder serviceHolder, long startTime) {
            PageTimingTracker.onPreloadResult(this, preloadRequest, serviceHolder, startTime);
        }
    }
}
