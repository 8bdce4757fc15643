/*
 * Static fallbacks for ShareContext. Text passes through unchanged, the context counts as enabled,
 * not hidden and not local, the max count is 2, and setTag does nothing.
 */
package share.core;

import java.util.List;

/**
 * ShareContext 的默认实现
 */
public final class ShareDefaults {

  public static String normalizeText(ShareContext context, String defaultText) {
    return defaultText;
  }

  public static boolean isHidden(ShareContext context) {
    return false;
  }

  public static boolean isEnabled(ShareContext context) {
    return true;
  }

  public static boolean isLocal(ShareContext context) {
    return false;
  }

  /**
   * Tag and image lists come back null, not empty, so callers must null-check them.
   */
  public static List<String> getTags(ShareContext context) {
    return null;
  }

  public static List<String> getImages(ShareContext context) {
    return null;
  }

  public static int getMaxCount(ShareContext context) {
    return 2;
  }

  public static void setTag(ShareContext context, String tag) {
  }
}
