/*
 * Holds a version constant and joinWithIndex, which joins a key and an index with an underscore:
 * "share" and 3 become "share_3".
 */
package app.util2;

public class CodeUtil {
  public static final int VERSION_CODE = 11031001;

  public static String joinWithIndex(String key, int index) {
    return key + '_' + index;
  }
}
