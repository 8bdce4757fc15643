package app.fetcher;

/** Fetches the resources a canvas renders (app.render.CanvasService). */
public interface ResourceFetcher {
}
