package richtextcore;

import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import richtextconfig.SpanConfig;

/**
 * Applies a {@link SpanConfig} to a range of text: the highlight spans it set there before are
 * removed, then every occurrence of each keyword inside the range is coloured, at most limit spans.
 */
public class RichTextProcessor {

    private static final RichTextProcessor INSTANCE = new RichTextProcessor();

    public static RichTextProcessor getInstance() {
        return INSTANCE;
    }

    /** A highlight set by this processor, so that a later run can tell its own spans apart. */
    public static class HighlightSpan extends ForegroundColorSpan {
        public HighlightSpan(int color) {
            super(color);
        }
    }

    /** textSize is the view's text size in pixels, for spans that size themselves to the text. */
    public void process(Spannable s, int start, int end, int limit, int textSize, SpanConfig config) {
        if (s == null || config == null) {
            return;
        }
        start = Math.max(0, start);
        end = Math.min(end, s.length());
        for (HighlightSpan old : s.getSpans(start, end, HighlightSpan.class)) {
            s.removeSpan(old);
        }
        String text = s.subSequence(start, end).toString();
        int applied = 0;
        for (String keyword : config.keywords) {
            if (TextUtils.isEmpty(keyword)) {
                continue;
            }
            int from = text.indexOf(keyword);
            while (from >= 0 && applied < limit) {
                s.setSpan(new HighlightSpan(config.highlightColor), start + from,
                        start + from + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                applied++;
                from = text.indexOf(keyword, from + keyword.length());
            }
        }
    }
}
