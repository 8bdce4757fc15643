/*
 * Shows a pendant image over a comment author's avatar in the comment detail list. The presenter
 * finds the pendant view, injects the photo, the comment and the named page list, and then picks
 * the pendant source in onBind. The first choice is comment-specific pendant URLs: from the latest
 * page for the current user, or from the comment for others. Next comes a bundled local pendant
 * for locally created comments, and last the user's general pendants. Every method first offers
 * the call to PatchProxy; a handled call returns early, or its result replaces the value computed
 * here.
 */
package comment.detail;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import app.comment.page.CommentPageList;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.CDNUrl;

import config.ConfigCenter;
import configs.CommentSwitchConfig;

import pendant.PendantUtils;

import pendantmodel.CommentPendantInfo;

import app.utility.ArrayUtils;
import util.ViewBinder;

public class CommentAvatarPendantPresenter extends PresenterV2 {
    public KwaiImageView avatarView;
    public CommentPageList detailPageList;
    /**
     * Selects the root-comment or the sub-comment URL list of a pendant info; it is fixed in the
     * constructor.
     */
    public boolean isRootComment;
    /**
     * True when the comment author's id equals the logged-in user's id; recomputed on each onBind.
     */
    public boolean isSelf;
    public QPhoto photo;
    public QComment comment;

    public CommentAvatarPendantPresenter(boolean isRootComment) {
        if (PatchProxy.applyVoidBoolean(CommentAvatarPendantPresenter.class, "1", this, isRootComment)) {
            return;
        }
        this.isRootComment = isRootComment;
    }

    @Override
    public void doBindView(View rootView) {
        if (PatchProxy.applyVoidOneRefs(rootView, this, CommentAvatarPendantPresenter.class, "3")) {
            return;
        }
        this.avatarView = (KwaiImageView) ViewBinder.findView(rootView, R.id.detail_comment_avatar_pendant);
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, CommentAvatarPendantPresenter.class, "2")) {
            return;
        }
        this.photo = inject(QPhoto.class);
        this.comment = inject(QComment.class);
        // Looked up by name and possibly null; onBind checks it before reading the latest page.
        this.detailPageList = (CommentPageList) injectByName("DETAIL_PAGE_LIST");
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, CommentAvatarPendantPresenter.class, "4")) {
            return;
        }
        User user;
        // A missing author is replaced by a placeholder User, so the id comparison and the later
        // mPendantType and mPendants reads never dereference null.
        if (this.comment.getUser() == null) {
            user = new User("", "", "", "", null);
        } else {
            user = this.comment.getUser();
        }
        this.isSelf = TextUtils.equals(user.mId, QCurrentUser.me().getId());
        // Without the pendant view nothing is bound, and mAvatarPendantShow is left as it was.
        if (this.avatarView != null) {
            Object pendantResult = PatchProxy.apply(this, CommentAvatarPendantPresenter.class, "5");
            boolean pendantShown = false;
            // For the current user the list comes from the latest page's user pendant info; for
            // others it comes from the comment's author pendant info. In both cases the list
            // matching isRootComment must be non-empty. Example: another user's sub-comment whose
            // info has only root URLs gives false.
            boolean hasCommentPendant;
            if (pendantResult != PatchProxyResult.class) {
                hasCommentPendant = (Boolean) pendantResult;
            } else if (isSelf && this.detailPageList != null && this.detailPageList.getLatestPage() != null
                    && this.detailPageList.getLatestPage().mCurrentUserPendantInfo != null
                    && (isRootComment
                    ? !ArrayUtils.isEmpty(this.detailPageList.getLatestPage().mCurrentUserPendantInfo.mRootCommentPendantUrls)
                    : !ArrayUtils.isEmpty(this.detailPageList.getLatestPage().mCurrentUserPendantInfo.mSubCommentPendantUrls))) {
                hasCommentPendant = true;
            } else if (!isSelf) {
                QComment comment = this.comment;
                if (comment != null) {
                    CommentPendantInfo authorPendantInfo = comment.mCommentAuthorPendantInfo;
                    hasCommentPendant = authorPendantInfo != null && (isRootComment
                            && !ArrayUtils.isEmpty(authorPendantInfo.mRootCommentPendantUrls)
                            || !isRootComment && !ArrayUtils.isEmpty(this.comment.mCommentAuthorPendantInfo.mSubCommentPendantUrls));
                } else {
                    hasCommentPendant = false;
                }
            } else {
                hasCommentPendant = false;
            }
            // The URL choice below repeats the branch that made this true, so the pendant info it
            // reads is non-null. This path returns before mAvatarPendantShow is considered.
            if (hasCommentPendant) {
                KwaiImageView avatarView = this.avatarView;
                Object urlsResult = PatchProxy.apply(this, CommentAvatarPendantPresenter.class, "6");
                CDNUrl[] pendantUrls;
                if (urlsResult != PatchProxyResult.class) {
                    pendantUrls = (CDNUrl[]) urlsResult;
                } else if (isSelf) {
                    pendantUrls = isRootComment ? this.detailPageList.getLatestPage().mCurrentUserPendantInfo.mRootCommentPendantUrls
                            : this.detailPageList.getLatestPage().mCurrentUserPendantInfo.mSubCommentPendantUrls;
                } else {
                    pendantUrls = isRootComment ? this.comment.mCommentAuthorPendantInfo.mRootCommentPendantUrls
                            : this.comment.mCommentAuthorPendantInfo.mSubCommentPendantUrls;
                }
                PendantUtils.bindPendant(avatarView, pendantUrls, DetailCommentFilter.INSTANCE);
                return;
            }
            // Applies only when the author's pendant type is a local one and the comment reports
            // isLocalCreated. Otherwise the user's own pendant list is bound, gated by the same
            // config switch.
            if (PendantUtils.isLocalPendant(user.mPendantType) && this.comment.isLocalCreated()) {
                Class<PendantUtils> utilsClass = PendantUtils.class;
                KwaiImageView avatarView = this.avatarView;
                DetailCommentGate gate = DetailCommentGate.INSTANCE;
                // A local pendant is shown from the bundled drawable resource.
                if (!PatchProxy.applyVoidObjectIntObject(utilsClass, "3", null, avatarView, R.drawable.comment_local_pendant, gate)) {
                    CommentSwitchConfig config = ConfigCenter.get(CommentSwitchConfig.class);
                    // A missing config or a disabled switch hides the view instead of loading the
                    // drawable.
                    if (config != null && gate.apply(config)) {
                        avatarView.setVisibility(View.VISIBLE);
                        // The drawable is addressed as a res-scheme URI whose path is its resource
                        // id.
                        avatarView.bindUri(new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.comment_local_pendant)).build(), 0, 0);
                    } else {
                        avatarView.setVisibility(View.GONE);
                    }
                }
            } else {
                PendantUtils.bindPendant(this.avatarView, user.mPendants, DetailCommentCheck.INSTANCE);
            }
            // Decides from comment.mUser whether a pendant counts as shown, using the same
            // local-or-list test under the switch. The flag is only ever set to true here and
            // never cleared.
            QComment comment = this.comment;
            DetailCommentPredicate predicate = DetailCommentPredicate.INSTANCE;
            Object shownResult = PatchProxy.applyTwoRefs(comment, predicate, null, PendantUtils.class, "5");
            if (shownResult != PatchProxyResult.class) {
                pendantShown = (Boolean) shownResult;
            } else {
                CommentSwitchConfig config = ConfigCenter.get(CommentSwitchConfig.class);
                if (config != null && comment != null && comment.mUser != null && predicate.apply(config)
                        && (PendantUtils.isLocalPendant(comment.mUser.mPendantType) && comment.isLocalCreated()
                        || !ArrayUtils.isEmpty(comment.mUser.mPendants))) {
                    pendantShown = true;
                }
            }
            if (pendantShown) {
                this.comment.mAvatarPendantShow = true;
            }
        }
    }
}
