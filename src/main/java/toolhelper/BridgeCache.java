package toolhelper;

/**
 * Cache the tool bridge holds for its calls.
 */
public class BridgeCache {
}
