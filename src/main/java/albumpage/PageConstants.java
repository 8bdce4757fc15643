package albumpage;

/** Album page constants. */
public final class PageConstants {
    /** The shared media cache. */
    public static final int TYPE_DEFAULT = 0;

    private PageConstants() {
    }
}
