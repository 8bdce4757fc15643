/*
 * EditText that, when enableCopyIdFilter is on, handles cut and copy itself: it passes the
 * selected text through CopyIdFilter.filter and writes it to the clipboard. copyToClipboard
 * reports success, so cut deletes the text only after the clipboard write succeeds, and copy
 * closes the selection toolbar through stopActionMode. With the filter off, or for other menu
 * items, the superclass handles the action.
 */
package com.velbeno.plugin.emotion.widget;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.util.AttributeSet;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.feature.component.commonfragment.baseeditor.EditorEditText;

import emotiontext.CopyIdFilter;
import logging.Logger;

import java.util.Objects;

import reflection.DevToolsBridge;

public class EmotionEditTextView extends EditorEditText {
    /**
     * False by default, so the stock cut and copy run until setEnableCopyIdFilter(true).
     */
    public boolean enableCopyIdFilter;

    public EmotionEditTextView(Context context) {
        super(context);
    }

    /**
     * Returns false instead of throwing. Any Throwable, such as a missing service or a rejected
     * clip, is logged.
     */
    public final boolean copyToClipboard(ClipData clipData) {
        Object applyOneRefs = PatchProxy.applyOneRefs(clipData, this, EmotionEditTextView.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        try {
            ((ClipboardManager) getContext().getSystemService("clipboard")).setPrimaryClip(clipData);
            return true;
        } catch (Throwable error) {
            Logger.get().logThrowable("EmotionEditTextView", "setPrimaryClip failed ", error);
            return false;
        }
    }

    // Ends the text selection toolbar; the method name depends on the API level.
    public final void stopActionMode() {
        if (PatchProxy.applyVoid(this, EmotionEditTextView.class, "3")) {
            return;
        }
        try {
            // The method is called by name through reflection: API 22 and below use the older
            // name. A missing method lands in the catch and is only logged.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                DevToolsBridge.invoke(this, "stopSelectionActionMode");
            } else {
                DevToolsBridge.invoke(this, "stopTextActionMode");
            }
        } catch (Exception e) {
            Logger.get().logThrowable("EmotionEditTextView", "callStopTextActionMode", e);
        }
    }

    public void setEnableCopyIdFilter(boolean enabled) {
        this.enableCopyIdFilter = enabled;
    }

    /**
     * Cut range: when the view is not focused, the whole text from 0 to length is used. When
     * focused, the selection ends are ordered and clamped at 0, so a selection from 7 back to 2
     * cuts 2..7, and no selection (-1, -1) becomes the empty range 0..0.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        Object applyInt = PatchProxy.applyInt(EmotionEditTextView.class, "2", this, id);
        if (applyInt != PatchProxyResult.class) {
            return ((Boolean) applyInt).booleanValue();
        }
        int start = 0;
        if (this.enableCopyIdFilter) {
            Editable text = getText();
            // Fails at once with NullPointerException if the widget has no Editable.
            Objects.requireNonNull(text);
            Editable editable = text;
            int end = editable.length();
            if (isFocused()) {
                int selectionStart = getSelectionStart();
                int selectionEnd = getSelectionEnd();
                start = Math.max(0, Math.min(selectionStart, selectionEnd));
                end = Math.max(0, Math.max(selectionStart, selectionEnd));
            }
            // Returns true even on failure, so the default cut never runs, and the text stays in
            // place when the clipboard write fails.
            if (id == android.R.id.cut) {
                if (copyToClipboard(ClipData.newPlainText(null, CopyIdFilter.filter(getText().toString().substring(start, end))))) {
                    getEditableText().delete(start, end);
                } else {
                    Logger.get().logMessage("EmotionEditTextView", "cut failed ");
                }
                return true;
            } else if (id == android.R.id.copy) {
                int selectionStart = getSelectionStart();
                int selectionEnd = getSelectionEnd();
                int copyStart = Math.max(0, Math.min(selectionStart, selectionEnd));
                int copyEnd = Math.max(0, Math.max(selectionStart, selectionEnd));
                if (copyToClipboard(ClipData.newPlainText(null, CopyIdFilter.filter(getText().toString().substring(copyStart, copyEnd))))) {
                    stopActionMode();
                } else {
                    Logger.get().logMessage("EmotionEditTextView", "copy failed ");
                }
                return true;
            }
        }
        return super.onTextContextMenuItem(id);
    }

    public EmotionEditTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
