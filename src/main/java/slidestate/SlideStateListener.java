package slidestate;

/** Hears a slide page list load (started, finished, failed) and the pager's scroll state. */
public interface SlideStateListener {
    void onLoadStarted(boolean isSlideSlided, boolean isFromSlideOpenFooter);

    void onLoadFinished(boolean isSlideSlided, boolean isFromSlideOpenFooter);

    void onLoadError(boolean isSlideSlided, Throwable error);

    boolean isObserving();

    void onObservingChanged(boolean observing);

    void onScrollStateChanged(int state);

    void onPageSettled(int position);
}
