package richtext;

/**
 * The rich-text engine's entry point; span watchers hand their work on to it (its patchable
 * methods), or to {@link richtextcore.RichTextProcessor} when it has none.
 */
public class RichTextManager {

    private static final RichTextManager INSTANCE = new RichTextManager();

    public static RichTextManager getInstance() {
        return INSTANCE;
    }
}
