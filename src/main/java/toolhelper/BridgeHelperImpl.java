package toolhelper;

/**
 * The tool bridge's helper.
 */
public class BridgeHelperImpl implements BridgeHelper {
}
