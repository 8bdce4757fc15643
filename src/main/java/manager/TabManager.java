package manager;

/**
 * The per-node tab manager that a TabNode creates lazily (TabNode.tabManager); nothing in the
 * program calls a member of it.
 */
public class TabManager {
}
