package search;

/**
 * Told which IM share target a search picked.
 */
public interface SearchTargetCallback {
}
