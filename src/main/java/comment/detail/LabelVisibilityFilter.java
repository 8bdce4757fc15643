/*
 * Filter that CommentLabelsPresenter applies to a comment's labels before display. A PatchProxy
 * result, when one is given, decides instead.
 */
package comment.detail;

import com.kuaishou.android.model.mix.QComment;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import util.CollectionUtils;

public class LabelVisibilityFilter implements CollectionUtils.Filter {
    public final CommentLabelsPresenter presenter;

    public LabelVisibilityFilter(CommentLabelsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean accept(Object o) {
        QComment.Label item = (QComment.Label) o;
        Object applyOneRefs = PatchProxy.applyOneRefs(item, this, LabelVisibilityFilter.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // Rejects label types 9 and 13 and accepts every other type; a null mLabelType throws when
        // unboxed.
        return (item.mLabelType.intValue() == 9 || item.mLabelType.intValue() == 13) ? false : true;
    }
}
