package richtextconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * What the rich-text processor highlights: the keywords and their colour.
 */
public class SpanConfig {

    public final List<String> keywords = new ArrayList<>();
    public int highlightColor;

    public SpanConfig(int highlightColor, List<String> keywords) {
        this.highlightColor = highlightColor;
        if (keywords != null) {
            this.keywords.addAll(keywords);
        }
    }
}
