/*
 * isEnabled returns false for every controller and entity argument.
 */
package app.refresh;

public final class FeatureGate {

  public static boolean isEnabled(RefreshController refreshController, String entity) {
    return false;
  }
}
