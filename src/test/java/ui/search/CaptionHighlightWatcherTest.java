/*
 * Checks that CaptionHighlightWatcher, attached to an EditText, marks each keyword from its
 * SpanConfig with a HighlightSpan and redoes that marking after every edit.
 */
package ui.search;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.text.Editable;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import richtextconfig.SpanConfig;
import richtextcore.RichTextProcessor;

@RunWith(RobolectricTestRunner.class)
public class CaptionHighlightWatcherTest {

    @Test
    public void everyEditRehighlightsTheKeywordsOverTheWholeCaption() {
        EditText caption = new EditText(RuntimeEnvironment.getApplication());
        CaptionHighlightWatcher watcher = new CaptionHighlightWatcher(caption);
        // The config is set before the watcher is attached, so the first setText is already
        // highlighted.
        watcher.config = new SpanConfig(Color.RED, Arrays.asList("cake"));
        caption.addTextChangedListener(watcher);

        caption.setText("cake and more cake");
        Editable text = caption.getText();
        // The two occurrences of "cake" give two spans.
        RichTextProcessor.HighlightSpan[] spans = text.getSpans(0, text.length(), RichTextProcessor.HighlightSpan.class);
        assertEquals(2, spans.length);

        // an edit re-applies over the whole text: the replaced keyword loses its span, none doubles
        text.replace(0, 4, "pie");
        spans = text.getSpans(0, text.length(), RichTextProcessor.HighlightSpan.class);
        assertEquals(1, spans.length);
        // After the "cake" at index 0 becomes "pie", the text reads "pie and more cake", and the
        // remaining keyword starts at index 13.
        assertEquals(13, text.getSpanStart(spans[0]));
        assertEquals(Color.RED, spans[0].getForegroundColor());
    }
}
