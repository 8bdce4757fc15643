package app.tab2;

/**
 * The value kind of the TAB_SHOW key (TabShowKeys.tabShow); nothing in the program reads a member
 * of it.
 */
public class KrnPageLoadTimeReport {
}
