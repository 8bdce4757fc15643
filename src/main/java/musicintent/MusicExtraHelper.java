package musicintent;

/** The intent extra under which the music picker carries the caller's extra data. */
public final class MusicExtraHelper {
    public static final String EXTRA_KEY = "extra_data";

    private MusicExtraHelper() {
    }
}
