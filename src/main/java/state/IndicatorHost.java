package state;

/**
 * The tab indicator (strip) of a CalraRio container.
 */
public interface IndicatorHost {
}
