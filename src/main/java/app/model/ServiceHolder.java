package app.model;

/** The model app.bridge3.DownloadBridge resolves for a type. */
public class ServiceHolder {
}
