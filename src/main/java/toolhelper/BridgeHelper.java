package toolhelper;

/**
 * Helper the tool bridge holds for its calls.
 */
public interface BridgeHelper {
}
