/*
 * Static settings with defaults: userId and token unset, a 2000 ms timeout, an empty language, and
 * all three flags off.
 */
package face.toyger;

public class FaceConfig {
    public static String userId;
    public static String token;
    public static long timeoutMs = 2000;
    public static String language = "";
    public static boolean debugEnabled = false;
    public static boolean sdkEnabled = false;
    public static boolean flagEnabled = false;
}
