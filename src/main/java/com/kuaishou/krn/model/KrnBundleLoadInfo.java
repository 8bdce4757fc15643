package com.kuaishou.krn.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The times (ms since the epoch, 0 until set) of one KRN load's steps, and whether those steps are
 * traced: the JS engine steps, and for the page-load report the bundle steps (download, install,
 * base bundle, fetch) and the render steps (engine, modules, JS runtime, bundle run, render, FMP,
 * preload, data request), with where the bundle came from.
 */
public class KrnBundleLoadInfo {
    public long loadJsiConfigStartTime;
    /** The instance pool's steps: when the instance was asked for and ready, what the pool held. */
    public long getInstanceStartTime;
    public long instanceReadyTime;
    public boolean metaDiskCacheEnabled;
    public int allInstanceCount;
    public int hasReusedEngine;
    /** When the SDK started the load, whether init times are recorded, and whether V8 lite ran. */
    public long sdkStartTime;
    public boolean recordInitTime;
    public int v8LiteMode;

    public void setV8LiteMode(int v8LiteMode) {
        this.v8LiteMode = v8LiteMode;
    }
    public long loadJsiConfigEndTime;
    public long createJsContextStartTime;
    public long createJsContextEndTime;
    public boolean traceEnabled;

    public long downloadStartTime;
    public long downloadEndTime;
    public long installStartTime;
    public long installEndTime;
    public long engineInitStartTime;
    public long engineInitEndTime;
    public long baseBundleLoadStartTime;
    public long baseBundleLoadEndTime;
    public long bundleFetchStartTime;
    public long bundleFetchEndTime;
    public long createModuleStartTime;
    public long createModuleEndTime;
    public long jsRuntimeStartTime;
    public long jsRuntimeEndTime;
    public long bundleRunStartTime;
    public long bundleRunEndTime;
    public long renderStartTime;
    public long renderEndTime;
    public long firstBatchTime;
    public long fmpTime;
    public long preloadStartTime;
    public long preloadEndTime;
    public long dataRequestStartTime;
    public long dataRequestEndTime;
    public long secondRenderTime;
    /** Where the bundle came from (1 = cache). */
    public long loadSource;
    public int loadKind;
    public int loadVersion;
    public long memoryUsage;
    public Map<String, Object> extraInfo;

    public long getDownloadStartTime() {
        return downloadStartTime;
    }

    public long getDownloadEndTime() {
        return downloadEndTime;
    }

    public long getInstallStartTime() {
        return installStartTime;
    }

    public long getInstallEndTime() {
        return installEndTime;
    }

    public long getEngineInitStartTime() {
        return engineInitStartTime;
    }

    public long getEngineInitEndTime() {
        return engineInitEndTime;
    }

    public long getBaseBundleLoadStartTime() {
        return baseBundleLoadStartTime;
    }

    public long getBaseBundleLoadEndTime() {
        return baseBundleLoadEndTime;
    }

    public long getCreateModuleStartTime() {
        return createModuleStartTime;
    }

    public long getCreateModuleEndTime() {
        return createModuleEndTime;
    }

    public long getJsRuntimeStartTime() {
        return jsRuntimeStartTime;
    }

    public long getJsRuntimeEndTime() {
        return jsRuntimeEndTime;
    }

    public long getBundleRunStartTime() {
        return bundleRunStartTime;
    }

    public long getBundleRunEndTime() {
        return bundleRunEndTime;
    }

    public long getRenderStartTime() {
        return renderStartTime;
    }

    public long getFirstBatchTime() {
        return firstBatchTime;
    }

    public long getFmpTime() {
        return fmpTime;
    }

    public long getDataRequestStartTime() {
        return dataRequestStartTime;
    }

    public long getSecondRenderTime() {
        return secondRenderTime;
    }

    public long getLoadSource() {
        return loadSource;
    }

    public int getLoadKind() {
        return loadKind;
    }

    public long getMemoryUsage() {
        return memoryUsage;
    }

    /**
     * The steps that have a time, by name: the bundle steps for a load track (bundleStages), else
     * the render steps.
     */
    public Map<String, Long> buildStageInfo(boolean bundleStages) {
        Map<String, Long> stages = new LinkedHashMap<>();
        if (bundleStages) {
            putStage(stages, "download", downloadStartTime, downloadEndTime);
            putStage(stages, "install", installStartTime, installEndTime);
            putStage(stages, "baseBundle", baseBundleLoadStartTime, baseBundleLoadEndTime);
            putStage(stages, "bundleFetch", bundleFetchStartTime, bundleFetchEndTime);
        } else {
            putStage(stages, "engineInit", engineInitStartTime, engineInitEndTime);
            putStage(stages, "createModule", createModuleStartTime, createModuleEndTime);
            putStage(stages, "jsRuntime", jsRuntimeStartTime, jsRuntimeEndTime);
            putStage(stages, "bundleRun", bundleRunStartTime, bundleRunEndTime);
            putStage(stages, "render", renderStartTime, renderEndTime);
            putStage(stages, "dataRequest", dataRequestStartTime, dataRequestEndTime);
        }
        return stages;
    }

    private static void putStage(Map<String, Long> stages, String name, long start, long end) {
        if (start > 0 && end > 0) {
            stages.put(name, end - start);
        }
    }
}
