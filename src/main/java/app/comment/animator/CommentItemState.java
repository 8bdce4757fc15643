/*
 * Holds one comment entry's display state. It is built either around a known QComment or around a
 * CommentResolver that later picks the comment from a list, and fromComment records which
 * constructor was used.
 */
package app.comment.animator;

import com.kuaishou.android.model.mix.QComment;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import java.util.List;

public class CommentItemState {
    public CommentResolver resolver;
    public QComment comment;
    public List<String> tags;
    public boolean enabled;
    public boolean selected;
    public boolean pinned;
    public boolean highlighted;
    public boolean visible;
    /**
     * True only from the QComment constructor. When false, comment stays null and resolver
     * supplies the comment.
     */
    public boolean fromComment;


    public QComment getComment() {
        return comment;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public CommentItemState(QComment comment) {
        if (PatchProxy.applyVoidOneRefs(comment, this, CommentItemState.class, "1")) {
            return;
        }
        this.fromComment = true;
        this.comment = comment;
    }

    public CommentItemState(CommentResolver commentResolver) {
        if (PatchProxy.applyVoidOneRefs(commentResolver, this, CommentItemState.class, "2")) {
            return;
        }
        this.fromComment = false;
        this.resolver = commentResolver;
    }

    public List<String> getTags() {
        return tags;
    }

    /**
     * 评论解析器
     */

    public interface CommentResolver {
        public QComment resolve(List<QComment> list, RecyclerFragment<?> recyclerFragment, CommentItemState commentItemState);
    }
}
