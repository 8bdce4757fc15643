package com.velbeno.download;

/**
 * Stand-in for the download engine's task (the engine that fetches files over the network is not
 * here): the request it was started with.
 */
public class DownloadTask {
    public final int id;
    public final DownloadRequest request;

    public DownloadTask(int id, DownloadRequest request) {
        this.id = id;
        this.request = request;
    }

    /** When the engine runs a task. */
    public enum DownloadTaskType {
        IMMEDIATE, PRE_DOWNLOAD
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

        public DownloadRequest(String url) {
            this.url = url;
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
        /** The business a download belongs to. */
        public enum DownloadUpBizFt {
            FT_Platform, FT_Live, FT_Video, FT_Post, FT_Game, FT_Search, FT_Commercial, FT_Feed, FT_Tuna,
            FT_Local, FT_Double, FT_Social, FT_Mini, FT_Merchant, FT_Growth, FT_Unknown
        }
    }
}
