/*
 * Renders the label chips under a comment, or a recommendation description in their place.
 * doInject supplies the comment and the photo, and doBindView finds the labels view and the
 * optional recommend view and sizes the labels. onBind decides visibility, resolves theme colors
 * into each label and hands the list to bindLabels. bindLabels wires LabelClickListener and
 * registers its teardown with addToAutoDisposes. Each method first offers the call to PatchProxy,
 * whose result, when given, replaces the local computation.
 */
package comment.detail;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.util3.NullSafeUtils;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.comment.fragment.CommentsFragment;
import com.velbeno.gifshow.comment.utils.Labels.CommentLabelsView;
import com.velbeno.gifshow.entity.QPhoto;

import comment.config.CommentConfig;
import comment.utils.CommentLabelBinder;
import comment.utils.CommentStyleUtils;
import comment.utils.LabelClickUnbinder;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

import util.ActivityUtils;
import util.CollectionUtils;
import util.ViewBinder;

public class CommentLabelsPresenter extends PresenterV2 {
    public CommentLabelsView labelsView;
    public CommentsFragment fragment;
    public View recommendView;
    public CommentConfig config;
    public QComment comment;
    public QPhoto photo;

    /**
     * The click listener holds the same list that is displayed, so tapped positions index into it.
     * When disposed, the Disposable runs LabelClickUnbinder on the view.
     */
    public final void bindLabels(List<QComment.Label> labels) {
        if (PatchProxy.applyVoidOneRefs(labels, this, CommentLabelsPresenter.class, "7")) {
            return;
        }
        this.labelsView.setLabels(labels);
        CommentLabelsView labelsView = this.labelsView;
        LabelClickListener listener = new LabelClickListener(this, labels);
        Object result = PatchProxy.applyTwoRefs(labelsView, listener, null, CommentLabelBinder.class, "4");
        Disposable disposable;
        if (result != PatchProxyResult.class) {
            disposable = (Disposable) result;
        } else {
            labelsView.setOnLabelClickListener(listener);
            disposable = Disposables.fromAction(new LabelClickUnbinder(labelsView));
        }
        addToAutoDisposes(disposable);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, CommentLabelsPresenter.class, "3")) {
            return;
        }
        // Labels are hidden on the photo author's own comments and on replies to anyone but the parent comment's author.
        Object authorResult = PatchProxy.apply(this, CommentLabelsPresenter.class, "5");
        boolean isPhotoAuthorComment;
        if (authorResult != PatchProxyResult.class) {
            isPhotoAuthorComment = ((Boolean) authorResult).booleanValue();
        } else {
            // A missing user on either side counts as not the author, so the labels stay eligible.
            isPhotoAuthorComment = comment.getUser() != null && photo.getUser() != null
                    && TextUtils.equals(comment.getUser().getId(), photo.getUser().getId());
        }
        if (!isPhotoAuthorComment) {
            Object replyResult = PatchProxy.apply(this, CommentLabelsPresenter.class, "8");
            boolean isReplyToOtherUser;
            if (replyResult != PatchProxyResult.class) {
                isReplyToOtherUser = ((Boolean) replyResult).booleanValue();
            } else {
                // Resolves the parent comment's author id, which is null when there is no parent
                // or the parent has no user. Example: a top-level comment with no parent and no
                // reply target compares null with null, which TextUtils.equals treats as equal, so
                // its labels are shown.
                String parentUserId = NullSafeUtils.mapIfNotNull(
                        (User) NullSafeUtils.mapIfNotNull(comment.mParent, CommentUserExtractor.INSTANCE), User::getId);
                isReplyToOtherUser = !TextUtils.equals(parentUserId, comment.mReplyToUserId);
            }
            if (!isReplyToOtherUser) {
                Object labelsResult = PatchProxy.apply(this, CommentLabelsPresenter.class, "4");
                ArrayList<QComment.Label> labels;
                if (labelsResult != PatchProxyResult.class) {
                    labels = (ArrayList<QComment.Label>) labelsResult;
                } else {
                    // LabelVisibilityFilter rejects types 9 and 13 before any coloring; an empty
                    // or missing list skips the filter.
                    labels = CollectionUtils.toArrayList(comment.mLabels);
                    if (!CollectionUtils.isEmpty(labels)) {
                        CollectionUtils.filter(labels, new LabelVisibilityFilter(this));
                    }
                }
                boolean hasWebLabel = false;
                if (!CollectionUtils.isEmpty(labels)) {
                    for (QComment.Label label : labels) {
                        // The type-1 check runs before the per-label PatchProxy hook, so a label
                        // handled by the hook still counts toward hasWebLabel.
                        if (1 == label.mLabelType.intValue()) {
                            hasWebLabel = true;
                        }
                        if (PatchProxy.applyVoidOneRefs(label, this, CommentLabelsPresenter.class, "6")) {
                            continue;
                        }
                        int textColor;
                        int backgroundColor;
                        // Colors are written back onto the label objects themselves: the white
                        // pair for a light theme, otherwise the black pair.
                        if (CommentStyleUtils.isLightTheme(getContext())) {
                            textColor = label.mLabelWhiteColor;
                            backgroundColor = label.mLabelBackgroundWhiteColor;
                        } else {
                            textColor = label.mLabelBlackColor;
                            backgroundColor = label.mLabelBackgroundBlackColor;
                        }
                        // Zero is treated as no color and falls back to the accent color; the
                        // background falls back in the same way to the default label background.
                        if (textColor == 0) {
                            textColor = ContextCompat.getColor(labelsView.getContext(), R.color.accent_color);
                        }
                        label.mLabelColor = textColor;
                        if (backgroundColor == 0) {
                            backgroundColor = ContextCompat.getColor(labelsView.getContext(), R.color.comment_label_background_default);
                        }
                        label.mLabelBackgroundColor = backgroundColor;
                    }
                }
                // When the recommend view exists, a non-empty recommendation replaces the labels
                // unless some label has type 1. Without that view the labels are always shown,
                // even when the list is empty.
                if (this.recommendView != null) {
                    if (!hasWebLabel && !TextUtils.isEmpty(comment.mRecommendDesc)) {
                        this.recommendView.setVisibility(View.VISIBLE);
                        labelsView.setVisibility(View.GONE);
                        CommentStyleUtils.bindRecommendDesc(this.recommendView, comment.mRecommendDesc);
                    } else {
                        this.recommendView.setVisibility(View.GONE);
                        labelsView.setVisibility(View.VISIBLE);
                        bindLabels(labels);
                    }
                } else {
                    labelsView.setVisibility(View.VISIBLE);
                    bindLabels(labels);
                }
                return;
            }
        }
        // Reached for the photo author's own comments and for replies aimed at someone other than
        // the parent's author; both views are hidden.
        labelsView.setVisibility(View.GONE);
        View recommendView = this.recommendView;
        if (recommendView != null) {
            recommendView.setVisibility(View.GONE);
        }
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, CommentLabelsPresenter.class, "1")) {
            return;
        }
        this.photo = inject(QPhoto.class);
        this.comment = inject(QComment.class);
        this.config = inject(CommentConfig.class);
        this.fragment = (CommentsFragment) injectByName("FRAGMENT");
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, CommentLabelsPresenter.class, "2")) {
            return;
        }
        this.labelsView = (CommentLabelsView) ViewBinder.findView(rootView, R.id.labels);
        this.recommendView = ViewBinder.findView(rootView, R.id.comment_recommend_label);
        // Sizes are converted from dp to pixels with the view's context, giving a 13dp row with
        // 9dp text.
        if (!PatchProxy.applyVoid(this, CommentLabelsPresenter.class, "9")) {
            ViewGroup.LayoutParams layoutParams = this.labelsView.getLayoutParams();
            layoutParams.height = ActivityUtils.dip2px(this.labelsView.getContext(), 13.0f);
            this.labelsView.setLayoutParams(layoutParams);
            CommentLabelsView labelsView = this.labelsView;
            labelsView.setLabelTextSize(ActivityUtils.dip2px(labelsView.getContext(), 9.0f));
        }
    }
}
