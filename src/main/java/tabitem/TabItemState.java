package tabitem;

/**
 * The state of one tab item of a CalraRio tree.
 */
public class TabItemState {
}
