/*
 * Rebuilds the rich-text styling of the whole Editable after every edit. It runs the text-span
 * pass, then the span, range-span and tag-span passes that the base class's should-apply checks
 * allow, and finally reapplies the EditText's current selection. The inherited processing flag
 * stays true for the whole run. Each pass has its own try block, so one failing pass does not stop
 * the later passes or leave processing set.
 */
package ui.search;

import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.SpanTextWatcher;

import richtext.RichTextManager;
import richtextconfig.SpanConfig;
import richtextcore.RichTextProcessor;

public class CaptionHighlightWatcher extends SpanTextWatcher {

    /**
     * Passed as-is to RichTextProcessor.process in applySpans; nothing in this class assigns it.
     */
    public SpanConfig config;

    public CaptionHighlightWatcher(@androidx.annotation.NonNull TextView textView) {
        super(textView);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (PatchProxy.applyVoidOneRefs(s, this, CaptionHighlightWatcher.class, "1")) {
            return;
        }

        TextView textView = textViewRef.get();
        // Returns before processing is set, so a null Editable leaves the flag untouched.
        if (s == null) return;
        // Start 0 and a count equal to the length make each pass cover the whole text, e.g. 0 and
        // 12 for a twelve-character caption.
        int start = 0;
        int count = s.length();
        processing = true;
        try {
            applyTextSpans(s, textView, s.toString());
        } catch (Throwable ignored) {
        }

        if (shouldApplySpans()) {
            try {
                applySpans(s, textView, start, count);
            } catch (Throwable ignored) {
            }
        }

        if (shouldApplyRangeSpans()) {
            try {
                applyRangeSpans(s, textView, start, count);
            } catch (Throwable ignored) {
            }
        }

        if (shouldApplyTagSpans()) {
            try {
                applyTagSpans(s, textView, s.toString());
            } catch (Throwable ignored) {
            }
        }

        try {
            if (textView instanceof EditText) {
                ((EditText) textView).setSelection(textView.getSelectionStart(), textView.getSelectionEnd()); // restoring selection
            }
        } catch (Throwable ignored) {
        }
        processing = false;
    }

    // apply highlight to TextView via config
    @Override
    public void applySpans(Editable s, TextView v, int start, int count) {

        if (PatchProxy.isSupport(CaptionHighlightWatcher.class)
                && PatchProxy.applyVoidFourRefs(s, v, start, count, this, CaptionHighlightWatcher.class, "2")) {
            return;
        }

        RichTextManager manager = RichTextManager.getInstance();
        int end = start + count;
        float textSize = v.getTextSize();
        if (!PatchProxy.isSupport(RichTextManager.class)
                || !PatchProxy.applyVoid(new Object[]{s, start, end, textSize, config}, manager, RichTextManager.class, "29")) {
            // The text size is truncated to int, e.g. 42.7f becomes 42.
            RichTextProcessor.getInstance().process(s, start, end, Integer.MAX_VALUE, (int) textSize, config);
        }
    }
}
