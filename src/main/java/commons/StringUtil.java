package commons;

/** String helpers. */
public final class StringUtil {
  private StringUtil() {
  }

  /** The string itself, or "" for null. */
  public static String orEmpty(String value) {
    return value == null ? "" : value;
  }
}
