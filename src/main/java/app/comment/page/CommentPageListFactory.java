/*
 * Builds the CommentPageList for a photo, passing the comment ids from its hyper tag to
 * CommentPageListImpl, unless PatchProxy supplies the list itself.
 */
package app.comment.page;

import com.kuaishou.android.model.mix.QComment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.comment.CommentPageListConfig;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.Collections;
import java.util.List;

import commentutil.CommentExperiment;

public class CommentPageListFactory {
    public static CommentPageList createCommentPageList(QPhoto qPhoto, QComment qComment, CommentPageListConfig config) {
        Object apply = PatchProxy.applyThreeRefs(qPhoto, qComment, config, null, CommentPageListFactory.class, "1");
        // The sentinel PatchProxyResult.class means no replacement was supplied, so the default
        // construction below runs.
        if (apply == PatchProxyResult.class) {
            int experimentValue = CommentExperiment.EXPERIMENT_VALUE;
            // comment ids of the photo's hyper tag, empty when the photo has none
            Object hyperTagApply = PatchProxy.applyOneRefs(qPhoto, null, CommentExperiment.class, "36");
            // Each link of the chain (photo, meta, hyper tag, id list) is null-checked, and a null
            // at any link yields an empty list, so CommentPageListImpl never receives null from
            // this path.
            List commentIds = hyperTagApply != PatchProxyResult.class ? (List) hyperTagApply
                    : qPhoto != null && qPhoto.getPhotoMeta() != null && qPhoto.getPhotoMeta().mHyperTag != null
                    && qPhoto.getPhotoMeta().mHyperTag.mCommentIds != null ? qPhoto.getPhotoMeta().mHyperTag.mCommentIds
                    : Collections.emptyList();
            return new CommentPageListImpl(qPhoto, qComment, commentIds, config);
        }
        return (CommentPageList) apply;
    }
}
