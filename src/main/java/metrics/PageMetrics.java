package metrics;

/** The photo's page metrics that a music panel is bound with (a type only; the program reads none). */
public class PageMetrics {
}
