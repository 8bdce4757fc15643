package textutil;

/**
 * Stands for Kotlin's String.format under an obfuscated name: hands on to java.lang.String.format.
 */
public final class KrnInitCommonParams {
    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
