package app.imagepreview;

import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.component.misc.report.ReportActivity;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.gifshow.widget.KwaiActionBar;

import app.res.DialogUtil;
import comment.model.CommentParams2;
import detailparams.ImageDetailParams;
import io.reactivex.subjects.PublishSubject;
import util.ViewBinder;

/**
 * The image preview's action bar in its older form (ImagePreviewSavePresenter is the fuller one):
 * back acts as the system back, the more button and the one-item more-menu report the image, and
 * each action-bar event shows the bars again and sets RESULT_OK for the caller.
 */
public class ImagePreviewPresenter extends PresenterV2 {

    public ImageDetailParams params;

    public PublishSubject<Boolean> actionBarShowSubject;

    public PublishSubject<Boolean> menuShowSubject;

    public KwaiActionBar titleBar;

    public View statusBarView;

    @Override
    public void doInject() {
        this.params = (ImageDetailParams) inject("IMAGES_PREVIEW_PARAMS");
        this.actionBarShowSubject = (PublishSubject) inject("IMAGES_PREVIEW_ACTIONBAR_SHOW");
        this.menuShowSubject = (PublishSubject) inject("IMAGES_PREVIEW_MENU_SHOW");
    }

    @Override
    public void doBindView(View view) {
        this.statusBarView = ViewBinder.bind(view, R.id.status_bar_padding_view);
        this.titleBar = (KwaiActionBar) ViewBinder.bind(view, R.id.title_root);
    }

    @Override
    public void onBind() {
        if (getContext() != null) {
            titleBar.setLeftButtonDrawable(DialogUtil.getDrawable(getContext(), R.drawable.preview_action_back));
            titleBar.setLeftClickListener(new BackClickListener(this));
            titleBar.setRightButtonDrawable(DialogUtil.getDrawable(getContext(), R.drawable.preview_action_more));
            titleBar.setRightClickListener(new MoreClickListener(this));
        }
        addDisposable(actionBarShowSubject.subscribe(new ActionBarVisibilityConsumer(this)));
        addDisposable(actionBarShowSubject.subscribe(new SetResultConsumer(this)));
        addDisposable(menuShowSubject.subscribe(new ShowMoreMenuConsumer(this)));
    }

    /** Opens the report page for the previewed comment image; the host must be a GifshowActivity. */
    public void performMenuAction() {
        GifshowActivity activity = (GifshowActivity) getActivity();
        if (activity == null) {
            return;
        }
        CommentParams2 commentParams = new CommentParams2();
        commentParams.mRefer = activity.getUrl();
        commentParams.mPreRefer = activity.getPreUrl();
        commentParams.mSourceType = "comment";
        commentParams.mCommentId = params.commentId;
        commentParams.mPhotoId = params.photoId;
        ReportActivity.start(activity, WebEntryUrls.REPORT, commentParams);
    }
}
