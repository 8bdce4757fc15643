package tabstate;

/**
 * A pending update of a tab-tree node's tab, as its lazy initializer (TabNodeInitializer) gives it.
 */
public class TabUpdate {
}
