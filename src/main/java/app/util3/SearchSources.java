package app.util3;

/** The folders the scan page's album entry reads: the camera's, then the screenshots'. */
public final class SearchSources {

    private SearchSources() {
    }

    public static String primary() {
        return "DCIM/Camera";
    }

    public static String secondary() {
        return "Pictures/Screenshots";
    }
}
