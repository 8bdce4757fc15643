package slide.base;

/** A slide page's load-time report, which SlideNoop.noop takes and leaves untouched. */
public class PageLoadTimeReport {
}
