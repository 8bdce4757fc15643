package app.webdata;

/**
 * What a web page's fetched model (of type Model) is built in (app/bridge3/WebBridge.fetchModel).
 */
public class ServiceHolder<Model> {
}
