package app.util3;

import java.util.regex.Pattern;

/**
 * Tells image files by the suffix of their path.
 */
public final class ImageSuffixPatterns {
    private static final Pattern IMAGE = Pattern.compile(".*\\.(jpg|jpeg|png|gif|webp|bmp|heic|heif)", Pattern.CASE_INSENSITIVE);

    private ImageSuffixPatterns() {
    }

    /** Matches a whole path that ends in an image suffix. */
    public static Pattern imagePattern() {
        return IMAGE;
    }
}
