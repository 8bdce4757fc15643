package task;

/** A task of a page, built from its tracker cache (feature.NearbyPageActions). */
public class PageTask {
}
