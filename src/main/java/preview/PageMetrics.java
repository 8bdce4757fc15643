package preview;

/** Where the preview page opens from on screen, handed on to the preview; no caller reads a member yet. */
public class PageMetrics {
}
