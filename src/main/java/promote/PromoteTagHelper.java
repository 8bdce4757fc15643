package promote;

/** The promotion tag the app was installed with: its patch hook; the tag is kept in the default preferences under "promote_tag". */
public final class PromoteTagHelper {

    private PromoteTagHelper() {
    }
}
