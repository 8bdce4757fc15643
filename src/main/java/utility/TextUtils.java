package utility;

public class TextUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * The extension of the last path segment, dot included: "/a/b.MP4" gives ".MP4".
     *
     * @throws IllegalArgumentException when the last segment has no extension
     */
    public static String fileTypeByPath(String path) {
        if (path == null) {
            throw new IllegalArgumentException("no path");
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) {
            throw new IllegalArgumentException("no file type in " + path);
        }
        return name.substring(dot);
    }
}
