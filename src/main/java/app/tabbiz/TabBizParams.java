package app.tabbiz;

/**
 * The business parameters of a home tab.
 */
public class TabBizParams {
}
