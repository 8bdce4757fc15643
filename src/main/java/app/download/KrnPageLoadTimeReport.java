package app.download;

/** The page-load report a download task is created for (app.bridge3.DownloadBridge). */
public class KrnPageLoadTimeReport {
}
