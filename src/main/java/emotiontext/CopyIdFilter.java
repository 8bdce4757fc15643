package emotiontext;

/**
 * The filter that an emotion text box's cut and copy pass the selected text through before it
 * reaches the clipboard. The code names no ID form to take out, so the text goes on as it is.
 */
public final class CopyIdFilter {
    private CopyIdFilter() {
    }

    public static String filter(String text) {
        return text;
    }
}
