package com.kwai.library.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Edit text whose context-menu actions (paste, cut, copy) fail quietly: an exception thrown by the
 * text framework or the clipboard is printed and the action reports not handled.
 */
public class SafeEditText extends EditText {

    public SafeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        try {
            return super.onTextContextMenuItem(id);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
