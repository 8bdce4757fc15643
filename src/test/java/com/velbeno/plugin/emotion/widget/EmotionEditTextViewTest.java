/*
 * Checks EmotionEditTextView's context-menu copy and cut with the copy-id filter on. Copy puts
 * only the selected text on the clipboard and leaves the view unchanged; cut on an unfocused view
 * moves the whole text to the clipboard.
 */
package com.velbeno.plugin.emotion.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmotionEditTextViewTest {

    @Test
    public void cutAndCopyWithFilterPutTheSelectionOnTheClipboard() {
        Context context = RuntimeEnvironment.getApplication();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        EmotionEditTextView view = new EmotionEditTextView(context);
        // Turns on the filtered copy path that the context-menu actions below go through.
        view.setEnableCopyIdFilter(true);
        view.setText("hello world");

        // Characters 6 to 11 of "hello world" are "world".
        view.setSelection(6, 11);
        // A true return means the view handled the menu item itself.
        assertTrue(view.onTextContextMenuItem(android.R.id.copy));
        assertEquals("world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Copy leaves the text unchanged.
        assertEquals("hello world", view.getText().toString());

        // Without focus, cut takes the whole text.
        assertTrue(view.onTextContextMenuItem(android.R.id.cut));
        assertEquals("hello world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // All 11 characters went to the clipboard, and the view is left empty.
        assertEquals("", view.getText().toString());
    }
}
