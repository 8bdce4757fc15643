package comment.utils;

/** Binds a labels view's click listener (CommentLabelsPresenter.bindLabels does it inline). */
public final class CommentLabelBinder {
    private CommentLabelBinder() {
    }
}
