package tabitem;

/**
 * One tab of a CalraRio container, as set, added or built by a factory for a NodeId.
 */
public class TabItem {
}
