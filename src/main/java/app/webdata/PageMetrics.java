package app.webdata;

/**
 * What a web page's fetched list of Model items is built in (app/bridge3/WebBridge.fetchListModel).
 */
public class PageMetrics<Model> {
}
