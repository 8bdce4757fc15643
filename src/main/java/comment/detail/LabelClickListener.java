/*
 * Handles taps on a comment's label chips for CommentLabelsPresenter. A label with a link URL is
 * opened through the scheme intent resolver obtained from ServiceLocator. Otherwise a type-1 label
 * opens the comment label web page for the presenter's photo, and any other label does nothing.
 */
package comment.detail;

import android.text.TextUtils;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.velbeno.gifshow.comment.utils.Labels.CommentLabelsView;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.WebViewLauncher;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;

import java.util.List;
import java.util.Objects;

import service.ServiceLocator;

import scheme.SchemeIntentResolver;

import util.UriUtils;

public final class LabelClickListener implements CommentLabelsView.OnLabelClickListener {
    public final List labels;

    public final CommentLabelsPresenter presenter;

    public LabelClickListener(CommentLabelsPresenter presenter, List commentLabels) {
        this.presenter = presenter;
        this.labels = commentLabels;
    }

    @Override
    public final void onLabelClick(TextView textView, QComment.Label label, int position) {
        CommentLabelsPresenter presenter = this.presenter;
        List labels = this.labels;
        Objects.requireNonNull(presenter);
        // The link is read from the stored list at the tapped position, not from the label
        // argument, so position must lie within that list or get throws.
        if (!TextUtils.isEmpty(((QComment.Label) labels.get(position)).mLinkUrl)) {
            presenter.getActivity()
                    .startActivity(((SchemeIntentResolver) ServiceLocator.get(1725753642))
                    .createIntent(presenter.getActivity(), UriUtils.parseUri(((QComment.Label) labels.get(position)).mLinkUrl)));
        } else if (label.mLabelType.intValue() == 1) {
            WebViewLauncher.open(presenter.getActivity(),
                    KwaiYodaWebViewActivity.intentBuilder(presenter.getContext(), WebEntryUrls.COMMENT_LABEL_PAGE + presenter.photo.getPhotoId()).build());
        }
    }
}
