package cover;

/**
 * The cover that a feed detail host shows.
 */
public class CoverInfo {
}
