package info;

/** How a KRN page renders: its JS frame rate, whether JS got a gesture, whether its bridge is up. */
public class PageRenderInfo {
    public float jsFps;
    public boolean jsReceivedGestureEvent;
    public boolean hasActiveCatalystInstance;
}
