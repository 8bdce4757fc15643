package dispatch;

/** Sends a tab container's scroll events to the KRN views registered for them. */
public interface ScrollDispatcher {
    void dispatchContainerScroll(int containerId, int pageId, int offset);

    void dispatchPageScroll(int containerId, int pageId, float position);
}
