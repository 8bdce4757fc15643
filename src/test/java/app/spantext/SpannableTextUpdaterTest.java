/*
 * Checks that SpannableTextUpdater turns its text and list of span entries into one Spanned text.
 * The entry helper builds a TextSpanEntry from a SpanType ordinal, a range and a single extra key
 * and value, which is the form the updater reads.
 */
package app.spantext;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;

import org.robolectric.RuntimeEnvironment;

import com.facebook.react.views.text.SpanType;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpannableTextUpdaterTest {

    /** "ab" with a bold span over "a" and a colour in exponent form over "b": one Spannable with both, in list priority. */
    @Test
    public void spansOfTheListBecomeOneSpannable() {
        SpannableTextUpdater updater = new SpannableTextUpdater();
        updater.mText = "ab";
        updater.mSpanList = new ArrayList<>();
        // The weight arrives as the double 700.0 and must still produce a bold typeface.
        updater.mSpanList.add(entry(SpanType.CUSTOM_STYLE, 0, 1, "fw", 700.0));
        // 1.6777215E7 is 16777215, which is 0xFFFFFF, sent as a double. The assertion below
        // expects exactly that value back, with no alpha bits added.
        updater.mSpanList.add(entry(SpanType.COLOR, 1, 2, "c", 1.6777215E7));

        // A null second argument is accepted here; only the text of the returned update is used.
        Spanned text = updater.convertToReactTextUpdate(RuntimeEnvironment.getApplication(), null).text;
        TextCustomStyleSpan bold = text.getSpans(0, 2, TextCustomStyleSpan.class)[0];
        assertEquals(0, text.getSpanStart(bold));
        assertEquals(1, text.getSpanEnd(bold));
        TextPaint paint = new TextPaint();
        bold.updateDrawState(paint);
        // Only the bold bit of the style is compared, so other style bits do not affect the
        // result.
        assertEquals(Typeface.BOLD, paint.getTypeface().getStyle() & Typeface.BOLD);

        TextForegroundColorSpan color = text.getSpans(0, 2, TextForegroundColorSpan.class)[0];
        assertEquals(0xFFFFFF, color.getForegroundColor());
        // The colour span, second in the list, holds 1 in the SPAN_PRIORITY bits.
        assertEquals(1, (text.getSpanFlags(color) & Spanned.SPAN_PRIORITY) >> Spanned.SPAN_PRIORITY_SHIFT);
        // Exclusive at the start and inclusive at the end, so text inserted right after b would
        // also take the colour.
        assertEquals(Spanned.SPAN_EXCLUSIVE_INCLUSIVE, text.getSpanFlags(color) & Spanned.SPAN_POINT_MARK_MASK);
    }

    private static TextSpanEntry entry(SpanType type, int start, int end, String key, Object value) {
        TextSpanEntry entry = new TextSpanEntry();
        // The type is stored as the enum ordinal, so reordering SpanType would change what every
        // entry means.
        entry.mType = type.ordinal();
        entry.mStart = start;
        entry.mEnd = end;
        entry.mExtra = new HashMap<>();
        entry.mExtra.put(key, value);
        return entry;
    }
}
