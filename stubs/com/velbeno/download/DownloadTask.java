package com.velbeno.download;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the download engine's task (the engine that fetches files over the network is not
 * here): the request it was started with.
 */
public class DownloadTask {
    public final int id;
    public final DownloadRequest request;

    /** How long the download took, in ms; no engine runs here, so it stays 0. */
    public long costTime;

    public DownloadTask(int id, DownloadRequest request) {
        this.id = id;
        this.request = request;
    }

    public String getUrl() {
        return request.url;
    }

    public long getCostTime() {
        return costTime;
    }

    public DownloadTaskType getDownloadTaskType() {
        return request.downloadTaskType;
    }

    /** When the engine runs a task. */
    public enum DownloadTaskType {
        IMMEDIATE, ENQUEUE, PRE_DOWNLOAD
    }

    /** What to fetch, where to, and how urgently. */
    public static class DownloadRequest {
        public final String url;
        public String destinationDir;
        public String destinationFileName;
        public String bizType;
        public String bizName;
        public Object bizExtra;
        public int allowedNetworkTypes;
        public int retryTimes;
        public boolean needCdnReport;
        public DownloadTaskType downloadTaskType;
        public int taskQosClass;
        public int priority;

        /** Every address of the file; the engine fetches from the first. */
        public List<String> urls;
        public String extraMessage;
        public boolean syncCallback;
        public boolean updatePriorityIfExist;
        public boolean resetListenerWhileReStart;
        public BizMessage bizMessage;

        public DownloadRequest(String url) {
            this.url = url;
        }

        public DownloadRequest(List<String> urls) {
            this(urls.isEmpty() ? null : urls.get(0));
            this.urls = urls;
        }

        public DownloadRequest setExtraMessage(String extraMessage) {
            this.extraMessage = extraMessage;
            return this;
        }

        public void setSyncCallback(boolean syncCallback) {
            this.syncCallback = syncCallback;
        }

        public void setUpdatePriorityIfExist(boolean updatePriorityIfExist) {
            this.updatePriorityIfExist = updatePriorityIfExist;
        }

        public void setResetListenerWhileReStart(boolean resetListenerWhileReStart) {
            this.resetListenerWhileReStart = resetListenerWhileReStart;
        }

        public void setBizMessage(BizMessage bizMessage) {
            this.bizMessage = bizMessage;
        }

        public DownloadRequest setDestinationDir(String dir) {
            this.destinationDir = dir;
            return this;
        }

        public DownloadRequest setDestinationFileName(String fileName) {
            this.destinationFileName = fileName;
            return this;
        }

        public DownloadRequest setBizInfo(String bizType, String bizName, Object bizExtra) {
            this.bizType = bizType;
            this.bizName = bizName;
            this.bizExtra = bizExtra;
            return this;
        }

        public DownloadRequest setAllowedNetworkTypes(int types) {
            this.allowedNetworkTypes = types;
            return this;
        }

        public DownloadRequest setRetryTimes(int times) {
            this.retryTimes = times;
            return this;
        }

        public DownloadRequest setNeedCDNReport(boolean need) {
            this.needCdnReport = need;
            return this;
        }

        public void setDownloadTaskType(DownloadTaskType type) {
            this.downloadTaskType = type;
        }

        public void setTaskQosClass(int qosClass) {
            this.taskQosClass = qosClass;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }
    }

    /** What a download is for, as the download engine's reports group it. */
    public static class DownloadBizExtra {
        /** Which kind of resource of the business is fetched. */
        public enum SubSolutionType {
            Dynamic_KRN
        }

        public SubSolutionType subSolution;
        public String bundleId;

        public void setSubSolution(SubSolutionType subSolution) {
            this.subSolution = subSolution;
        }

        public void setBundleId(String bundleId) {
            this.bundleId = bundleId;
        }

        /** The business a download belongs to. */
        public enum DownloadUpBizFt {
            FT_Platform, FT_Live, FT_Video, FT_Post, FT_Game, FT_Search, FT_Commercial, FT_Feed, FT_Tuna,
            FT_Local, FT_Double, FT_Social, FT_Mini, FT_Merchant, FT_Growth, FT_Unknown
        }
    }

    /** The disk-cache facts a download carries for the engine's cache reports. */
    public static class BizMessage {
        public String diskCachePath;
        public String diskCacheKey;
        public List<DownloadBizExtra.DownloadUpBizFt> ftList = new ArrayList<>();
        public Map<String, Object> extraMapInfo = new HashMap<>();
        public int totalRange = -1;
        public int topNRange = -1;
        public int curRange = -1;

        /** Sets the cache key. */
        public void setDiskCacheKey(String diskCacheKey) {
            this.diskCacheKey = diskCacheKey;
        }

        /** Sets the cache folder. */
        public void setDiskCachePath(String diskCachePath) {
            this.diskCachePath = diskCachePath;
        }
    }
}
