package search;

/**
 * Told what an IM search returned.
 */
public interface SearchResultListener {
}
