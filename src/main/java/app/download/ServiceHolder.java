package app.download;

/** The page model app.bridge3.DownloadBridge creates for a tab. */
public class ServiceHolder {
}
