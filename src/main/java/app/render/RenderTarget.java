package app.render;

/** The view the splash host renders into (app.feed.ui2.SplashAdHost). */
public interface RenderTarget {
}
