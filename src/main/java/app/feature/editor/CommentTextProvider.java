package app.feature.editor;

import java.util.Map;

/**
 * Provides text and hint maps.
 */
public interface CommentTextProvider {

    /**
     * Returns the text map, keyed by string.
     */
    Map<String, String> getTexts();

    /**
     * Returns the hint map, separate from the text map.
     */
    Map<String, String> getHints();
}
