package app.download.model;

/** What a photo download has prepared before it starts (app.download.DownloadCallback.onPrepare). */
public class PrepareInfo {
}
