/*
 * Drives the top bar and save button of the image preview. onBind sets immersive mode, sizes the
 * status bar spacer, and installs the back button and the optional more button. It also subscribes
 * to the action-bar subject, the menu subject and save-button clicks. Saving picks the current
 * item, asks for storage write permission, and hands the URL or path to SaveImageConsumer along
 * with the ImageSaver that onUnbind releases. report sends users who are not logged in to phone
 * binding first; otherwise it opens the report page for the comment.
 */
package app.imagepreview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import route.RouteDefinition;
import app.dialog.ListDialogBuilder;
import app.factory.FactoryHolder;
import bindphone.BindPhoneLauncher;
import app.loginparams.LoginParams;
import app.model.ImageDetailItem;
import detailparams.ImageDetailParams;
import app.res.DialogUtil;
import app.rxview.ClickBinder;
import app.saver.ImageSaver;
import util.ActivityUtils;
import utils.PermissionUtil;
import util.ViewBinder;
import comment.model.CommentParams2;
import com.kuaishou.llmerchant.R;
import com.kwai.component.misc.report.ReportActivity;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.framework.ui.popupmanager.dialog.PermissionRequests;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.comment.SaveImageConsumer;
import com.velbeno.gifshow.comment.image.viewpager.PreviewViewPager;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.webview.hybrid.WebEntryUrls;
import com.velbeno.gifshow.widget.KwaiActionBar;
import io.reactivex.internal.functions.Functions;

public class ImagePreviewSavePresenter extends PresenterV2 {

    public BaseFragment fragment;

    public ImageDetailParams params;

    /**
     * Each emission shows the bar views and the save button again, through
     * SaveButtonVisibilityConsumer.
     */
    public io.reactivex.subjects.PublishSubject<Boolean> actionBarShowSubject;

    /**
     * Its values go to MenuVisibilityConsumer on the main thread.
     */
    public io.reactivex.subjects.PublishSubject<Boolean> menuShowSubject;

    /**
     * Created in the constructor and released in onUnbind; saveImage passes it to the
     * SaveImageConsumer it creates.
     */
    public ImageSaver imageSaver;

    public KwaiActionBar actionBar;

    public View statusBarPaddingView;

    public PreviewViewPager viewPager;

    public View indexLayout;

    public ImageView saveButton;

    public ImagePreviewSavePresenter() {
        // When PatchProxy.applyVoid returns true, the constructor returns early and imageSaver
        // stays null.
        if (PatchProxy.applyVoid(this, ImagePreviewSavePresenter.class, "1")) {
            return;
        }
        imageSaver = new ImageSaver();
    }

    @Override
    public void onUnbind() {
        if (!PatchProxy.applyVoid(this, ImagePreviewSavePresenter.class, "5")) {
            this.imageSaver.release();
        }
    }

    @Override
    public void doInject() {
        if (!PatchProxy.applyVoid(this, ImagePreviewSavePresenter.class, "2")) {
            this.fragment = (BaseFragment) inject("IMAGES_PREVIEW_FRAGMENT");
            this.params = (ImageDetailParams) inject("IMAGES_PREVIEW_PARAMS");
            this.actionBarShowSubject = (io.reactivex.subjects.PublishSubject) inject("IMAGES_PREVIEW_ACTIONBAR_SHOW");
            this.menuShowSubject = (io.reactivex.subjects.PublishSubject) inject("IMAGES_PREVIEW_MENU_SHOW");
        }
    }

    /**
     * Offers two entries, save to album and report comment image; MoreMenuItemClickListener
     * handles the choice.
     */
    public final void showMoreMenu() {
        if (!PatchProxy.applyVoid(this, ImagePreviewSavePresenter.class, "7")) {
            ListDialogBuilder builder = new ListDialogBuilder(getActivity());
            builder.setCancelable(true);
            builder.addItem(new ListDialogBuilder.Item(R.string.save_to_album, -1, R.color.list_dialog_item_text));
            builder.addItem(new ListDialogBuilder.Item(R.string.report_comment_image, -1, R.color.list_dialog_item_text));
            builder.setOnItemClickListener(new MoreMenuItemClickListener(this));
            builder.show();
        }
    }

    public final void report() {
        if (!PatchProxy.applyVoid(this, ImagePreviewSavePresenter.class, "8")) {
            // If the user is not logged in, phone binding starts with default login params and
            // OnLoginLogCallback receives the outcome; the report page is not opened on this path.
            if (!QCurrentUser.ME.isLogined()) {
                ((BindPhoneLauncher) FactoryHolder.get(-1712118428)).bindPhone(getActivity(), 0, new LoginParams.Builder().build(), new OnLoginLogCallback(this));
                return;
            }
            // Assumes the host is a GifshowActivity; any other activity type makes this cast throw
            // ClassCastException.
            GifshowActivity gifshowActivity = (GifshowActivity) getActivity();
            CommentParams2 commentParams = new CommentParams2();
            commentParams.mRefer = gifshowActivity.getUrl();
            commentParams.mPreRefer = gifshowActivity.getPreUrl();
            // Marks the report source as a comment and carries the comment id and photo id from
            // params.
            commentParams.mSourceType = "comment";
            ImageDetailParams imageDetailParams = this.params;
            commentParams.mCommentId = imageDetailParams.commentId;
            commentParams.mPhotoId = imageDetailParams.photoId;
            ReportActivity.start(gifshowActivity, WebEntryUrls.REPORT, commentParams);
        }
    }

    public void saveImage() {
        if (!PatchProxy.applyVoid(this, ImagePreviewSavePresenter.class, "9")) {
            // Falls back to the first item when the pager index is past the end of the list; for
            // example, index 4 with 3 items saves item 0.
            int currentIndex = this.viewPager.getCurrentIndex() < this.params.items.size() ? this.viewPager.getCurrentIndex() : 0;
            ImageDetailItem imageDetailItem = this.params.items.get(currentIndex);
            ImageSaver saver = this.imageSaver;
            String imageUrl = imageDetailItem.imageUrl;
            String imagePath = imageDetailItem.imagePath;
            Activity activity = getActivity();
            // Permission is requested only when there is an activity and at least one of URL or
            // path is set; otherwise the tap does nothing.
            if (!PatchProxy.applyVoidThreeRefs(imageUrl, imagePath, activity, saver, ImageSaver.class, "2") && activity != null && (imageUrl != null || imagePath != null)) {
                // SaveImageConsumer handles the permission result on the main thread, and the
                // empty consumer drops errors from the request stream.
                PermissionRequests.request(new RxPermissions(activity), activity, "android.permission.WRITE_EXTERNAL_STORAGE", false).observeOn(RouteDefinition.MAIN).subscribe(new SaveImageConsumer(saver, imageUrl, imagePath, activity), Functions.emptyConsumer());
            }
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, ImagePreviewSavePresenter.class, "4")) {
            // This inner guarded block sets up the window and the action bar; the subscriptions
            // below still run when it is skipped.
            if (!PatchProxy.applyVoid(this, ImagePreviewSavePresenter.class, "6")) {
                PermissionUtil.setImmersive(getActivity(), 0, false);
                // When immersive mode is supported, the spacer takes the status bar height but
                // stays invisible, so it reserves room under the status bar without drawing
                // anything.
                if (PermissionUtil.isImmersiveSupported() && getContext() != null) {
                    this.statusBarPaddingView.getLayoutParams().height = ActivityUtils.getStatusBarHeight(getContext());
                    this.statusBarPaddingView.setVisibility(View.INVISIBLE);
                }
                // Without a context no drawables can be loaded, so neither button is configured.
                if (getContext() != null) {
                    Drawable backDrawable = DialogUtil.getDrawable(getContext(), R.drawable.preview_action_back);
                    this.actionBar.setLeftButtonDrawable(backDrawable);
                    this.actionBar.setLeftClickListener(new SaveBackClickListener(this));
                    // The more button is added only when params.enableMore is set.
                    if (this.params.enableMore) {
                        Drawable moreDrawable = DialogUtil.getDrawable(getContext(), R.drawable.preview_action_more);
                        this.actionBar.setRightButtonDrawable(moreDrawable);
                        this.actionBar.setRightClickListener(new SaveMoreClickListener(this));
                    }
                }
            }
            // The subjects are observed on RouteDefinition.MAIN because their consumers change
            // views.
            addDisposable(this.actionBarShowSubject.observeOn(RouteDefinition.MAIN).subscribe(new SaveButtonVisibilityConsumer(this), Functions.emptyConsumer()));
            addDisposable(this.menuShowSubject.observeOn(RouteDefinition.MAIN).subscribe(new MenuVisibilityConsumer(this)));
            // Save-button taps go through ClickBinder, and the disposable it returns is kept with
            // the others.
            addDisposable(ClickBinder.bind(this.saveButton, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                        return;
                    }
                    ImagePreviewSavePresenter.this.saveImage();
                }
            }));
        }
    }

    @Override
    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ImagePreviewSavePresenter.class, "3")) {
            this.statusBarPaddingView = ViewBinder.bind(view, R.id.status_bar_padding_view);
            this.actionBar = (KwaiActionBar) ViewBinder.bind(view, R.id.title_root);
            this.viewPager = (PreviewViewPager) ViewBinder.bind(view, R.id.view_pager);
            this.indexLayout = ViewBinder.bind(view, R.id.preview_index_layout);
            this.saveButton = (ImageView) ViewBinder.bind(view, R.id.tvImagePreviewSave);
        }
    }
}
