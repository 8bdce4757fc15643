package tabstate;

/**
 * Hands a tab-tree node its tab updates; a node's lazy TabUpdate (TabNodeInitializer) needs it set.
 */
public interface TabDelegate {
}
