/*
 * Declares a single boolean query for implementers to answer about their children's layout.
 */
package uimanager.layout;

public interface CustomLayoutHost {
  boolean needsCustomLayoutForChildren();
}
