package app.feed.ui2;

/** What an ad page is opened with besides its button (PhotoAdvertisementHandler.openAdPage). */
public class ServiceHolder {
}
