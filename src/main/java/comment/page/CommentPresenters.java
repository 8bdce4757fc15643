/*
 * Pairs a header presenter with a list presenter, each a fresh PresenterV2 made in the
 * constructor.
 */
package comment.page;

import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

public class CommentPresenters {
    public PresenterV2 headerPresenter;
    public PresenterV2 listPresenter;

    public CommentPresenters() {
        // If applyVoid returns true, both presenters stay null.
        if (PatchProxy.applyVoid(this, CommentPresenters.class, "1")) {
            return;
        }
        this.headerPresenter = new PresenterV2();
        this.listPresenter = new PresenterV2();
    }
}
