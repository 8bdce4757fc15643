package com.kwai.feature.component.commonfragment.baseeditor;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.EditText;

/** The editors' text field: text can be put in at the cursor, in place of any selection. */
public class EditorEditText extends EditText {
    public EditorEditText(Context context) {
        super(context);
    }

    public EditorEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void insertText(CharSequence text) {
        Editable editable = getText();
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        editable.replace(start, end, text);
    }
}
