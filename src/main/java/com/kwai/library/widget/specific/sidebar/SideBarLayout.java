/*
 * Builds one equal-height text row per letter, each tagged with its letter; a tap highlights that
 * row through setCurrentLetter and then tells the listener, if any. The current letter is kept
 * across setLetters calls, so rebuilding the rows keeps its highlight.
 */
package com.kwai.library.widget.specific.sidebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.List;
import java.util.Map;

/** A vertical A-Z index: tapping a letter selects it and tells the listener. */
public class SideBarLayout extends LinearLayout {
    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    private OnLetterSelectedListener mListener;
    private String mCurrentLetter;

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** One row per letter; the map gives a label to show instead of a letter, where present. */
    public void setLetters(List<String> letters, Map<String, String> labels) {
        removeAllViews();
        for (String letter : letters) {
            TextView view = new TextView(getContext());
            // A null map or a missing entry falls back to showing the letter itself.
            String label = labels == null ? null : labels.get(letter);
            view.setText(label != null ? label : letter);
            // The tag keeps the letter, since the text may be a label; setCurrentLetter matches on
            // the tag.
            view.setTag(letter);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(11);
            view.setOnClickListener(v -> {
                setCurrentLetter(letter);
                if (mListener != null) {
                    mListener.onLetterSelected(letter);
                }
            });
            // Height 0 with weight 1 makes the rows share the layout's height equally.
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        setCurrentLetter(mCurrentLetter);
    }

    public void setCurrentLetter(String letter) {
        mCurrentLetter = letter;
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            // A row is highlighted only if its tag equals letter; a null letter leaves every row
            // gray.
            view.setTextColor(view.getTag() != null && view.getTag().equals(letter) ? Color.parseColor("#FE3666") : Color.parseColor("#666666"));
        }
    }

    public void setOnLetterSelectedListener(OnLetterSelectedListener listener) {
        mListener = listener;
    }
}
