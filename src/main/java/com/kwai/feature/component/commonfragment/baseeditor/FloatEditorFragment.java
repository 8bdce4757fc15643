package com.kwai.feature.component.commonfragment.baseeditor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.llmerchant.R;

import java.util.ArrayList;

import app.editor.listener.FloatEditorCloseClickListener;
import app.editor.listener.FloatEditorDelegateClickListener;
import app.editor.listener.FloatEditorHintRunnable;
import app.editor.listener.FloatEditorItemClickListener;
import app.editor.listener.FloatEditorLayoutListener;
import app.editor.listener.FloatEditorSearchClickListener;
import app.editor.listener.FloatEditorToggleClickListener;

/**
 * The floating comment editor: a text field with a tip above it, a grid of texts to put in, a
 * button that shows or hides the grid and one that closes the editor. Typing "@" marks that a
 * mention was started; the picked users are put in by FloatEditorActivityResultListener.
 */
public class FloatEditorFragment extends BaseEditorFragment {
    /** The state a newly shown floating editor starts in. */
    public static int sFloatDefaultState;

    /** The texts the grid offers. */
    public final ArrayList<String> gridItems = new ArrayList<>();

    public EditorEditText editText;
    public TextView tipView;
    public View.OnLayoutChangeListener tipLayoutListener;
    public GridView gridView;
    public View.OnClickListener delegateClickListener;
    public boolean keyboardShown;
    public boolean atTriggered;
    public CharSequence hint;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setOnClickListener(new FloatEditorDelegateClickListener(this));

        tipView = new TextView(inflater.getContext());
        tipView.setText(R.string.float_editor_tip);
        tipLayoutListener = new FloatEditorLayoutListener(this);
        tipView.addOnLayoutChangeListener(tipLayoutListener);
        root.addView(tipView);

        LinearLayout inputRow = new LinearLayout(inflater.getContext());
        editText = new EditorEditText(inflater.getContext());
        editText.setHint(hint);
        editText.setOnClickListener(new FloatEditorToggleClickListener(this));
        editText.addTextChangedListener(new AtWatcher());
        editText.post(new FloatEditorHintRunnable(this));
        inputRow.addView(editText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button gridButton = new Button(inflater.getContext());
        gridButton.setText(R.string.float_editor_grid);
        gridButton.setOnClickListener(new FloatEditorSearchClickListener(this));
        inputRow.addView(gridButton);
        Button closeButton = new Button(inflater.getContext());
        closeButton.setText(R.string.float_editor_close);
        closeButton.setOnClickListener(new FloatEditorCloseClickListener(this));
        inputRow.addView(closeButton);
        root.addView(inputRow);

        gridView = new GridView(inflater.getContext());
        gridView.setNumColumns(4);
        gridView.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, gridItems));
        gridView.setOnItemClickListener(new FloatEditorItemClickListener(this));
        gridView.setVisibility(View.GONE);
        root.addView(gridView);
        return root;
    }

    /** Shows the grid when hidden, else hides it. */
    public void toggleGridView() {
        if (gridView != null) {
            gridView.setVisibility(gridView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    public void requestEditFocus() {
        editText.requestFocus();
    }

    /** Shows the hint again and fits it to the field. */
    public void refreshEditor() {
        if (editText != null) {
            editText.setHint(hint);
            editText.post(new FloatEditorHintRunnable(this));
        }
    }

    /** Closes the editor; a sent comment reports its text to the editor listener first. */
    public void close(boolean sent) {
        if (sent && editorListener != null) {
            editorListener.onSubmit(new SubmitEvent(editText.getText()));
        }
        keyboardShown = false;
        dismissAllowingStateLoss();
    }

    /** Marks a mention as started when "@" is typed. */
    private final class AtWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count == 1 && s.charAt(start) == '@') {
                atTriggered = true;
            }
            if (editorListener != null) {
                editorListener.onInput(new InputEvent(s));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
