/*
 * Builds one TextView chip per label each time the labels are set, styling it from the label's
 * text and colours, and routes chip taps to whichever listener is set when the tap happens; a
 * remembered pixel text size applies to chips made later as well as to those already present.
 */
package com.velbeno.gifshow.comment.utils.Labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;

import java.util.List;

/**
 * A row of a comment's labels, one text chip each in the label's chosen colours; a tap on a chip
 * goes to the label click listener.
 */
public class CommentLabelsView extends LinearLayout {

    /** Hears a tap on a label chip: the chip, its label and its position. */
    public interface OnLabelClickListener {
        void onLabelClick(TextView textView, QComment.Label label, int position);
    }

    private OnLabelClickListener listener;
    private int labelTextSizePx;

    public CommentLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setLabelTextSize(int px) {
        labelTextSizePx = px;
        // Restyles the chips already shown; the cast relies on every child being a chip made by
        // setLabels.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public void setLabels(List<QComment.Label> labels) {
        // Old chips go first, so a null list leaves an empty row.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            QComment.Label label = labels.get(i);
            TextView chip = new TextView(getContext());
            chip.setText(label.mLabelText);
            chip.setTextColor(label.mLabelColor);
            chip.setBackgroundColor(label.mLabelBackgroundColor);
            // Zero means no size was set, and the TextView keeps its default size.
            if (labelTextSizePx > 0) {
                chip.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSizePx);
            }
            // The loop index copied for the lambda, so the third chip reports position 2.
            final int position = i;
            chip.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLabelClick(chip, label, position);
                }
            });
            addView(chip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }
}
