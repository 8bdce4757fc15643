package krnrender;

/**
 * When a KRN page's first render started and ended, in ms after the page was created.
 */
public class RenderTimings {
    public final long renderStart;
    public final long renderEnd;

    public RenderTimings(long renderStart, long renderEnd) {
        this.renderStart = renderStart;
        this.renderEnd = renderEnd;
    }
}
