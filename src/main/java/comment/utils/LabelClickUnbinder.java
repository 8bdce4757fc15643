package comment.utils;

import com.velbeno.gifshow.comment.utils.Labels.CommentLabelsView;

import io.reactivex.functions.Action;

/** Releases the labels view's click listener when the presenter is unbound. */
public final class LabelClickUnbinder implements Action {
    public final CommentLabelsView labelsView;

    public LabelClickUnbinder(CommentLabelsView labelsView) {
        this.labelsView = labelsView;
    }

    @Override
    public void run() {
        labelsView.setOnLabelClickListener(null);
    }
}
