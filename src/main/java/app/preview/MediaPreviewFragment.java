/*
 * Presenter for one zoomable image preview. Injection supplies the exit subject and image info,
 * and view binding finds the image and failure views and wires the clicks. onCreate measures the
 * usable screen, and onBind resets the failure view, loads the image and installs zoom and tap
 * handling. A tap on the image or on the preview layout emits 0 on the exit subject, and a tap on
 * the failure view retries the load.
 */
package app.preview;

import com.facebook.drawee.drawable.ScalingUtils;
import android.app.Application;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.subjects.Subject;

import env.AppEnvironment;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.widget.customer.mediapreview.BasePreviewPresenter;
import com.velbeno.gifshow.image.KwaiZoomImageView;


import previewdrawable.LoadingDrawable;

import previewinfo.ImageInfo;

import util.ActivityUtils;
import util.StringUtils;
import util.ViewBinder;

import zoom.ZoomAttacher;
import zoom.ZoomDoubleTapListener;

public class MediaPreviewFragment extends BasePreviewPresenter {
    public Subject<Integer> exitSubject;
    public LinearLayout failedView;
    public ImageInfo imageInfo;
    public KwaiZoomImageView imageView;
    public int screenHeight;
    public int screenWidth;

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, MediaPreviewFragment.class, "1")) {
            return;
        }
        super.doInject();
        this.exitSubject = (Subject) inject("PREVIEW_MEDIA_PREVIEW_EXIT");
        this.imageInfo = (ImageInfo) inject("PREVIEW_IMAGE_INFO");
    }

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, MediaPreviewFragment.class, "3")) {
            return;
        }
        Application application = AppEnvironment.getApplication();
        this.screenWidth = ActivityUtils.getScreenWidth(application);
        // The status bar height is subtracted, so the target size loadImage passes is the screen
        // minus the status bar.
        this.screenHeight = ActivityUtils.getScreenHeight(application) - ActivityUtils.getStatusBarHeight(getContext());
    }

    public final void loadImage() {
        if (PatchProxy.applyVoid(this, MediaPreviewFragment.class, "5")) {
            return;
        }
        ImageInfo info = this.imageInfo;
        // A missing info or an empty URL skips loading silently and leaves the failure view as it
        // is.
        if (info == null || StringUtils.isEmpty(info.getUrl())) {
            return;
        }
        // Only onFailure is overridden here, so the failure view is shown on error and a
        // successful load changes nothing in this presenter.
        this.imageView.bindUri(Uri.parse(this.imageInfo.getUrl()), this.screenWidth, this.screenHeight, new com.facebook.drawee.controller.BaseControllerListener() {
            @Override
            public void onFailure(String id, Throwable throwable) {
                if (PatchProxy.applyVoidTwoRefs(id, throwable, this, getClass(), "1")) {
                    return;
                }
                failedView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, MediaPreviewFragment.class, "4")) {
            return;
        }
        super.onBind();
        // With no image info, nothing is loaded and no zoom or tap listeners are installed.
        if (this.imageInfo == null) {
            return;
        }
        // Hiding the failure view first clears any error left from an earlier bind before the new
        // load starts.
        this.failedView.setVisibility(View.GONE);
        loadImage();
        ZoomAttacher attacher = this.imageView.getAttacher();
        attacher.setScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        attacher.setOnViewTapListener(new TapListener(this));
        this.imageView.setAutoSetMinScale(true);
        this.imageView.setOnDoubleTapListener(new ZoomDoubleTapListener(this.imageView.getAttacher()));
        this.imageView.getHierarchy().setProgressBarImage(new LoadingDrawable());
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, MediaPreviewFragment.class, "2")) {
            return;
        }
        super.doBindView(view);
        this.imageView = (KwaiZoomImageView) ViewBinder.findView(view, R.id.media_container);
        this.failedView = (LinearLayout) ViewBinder.findView(view, R.id.download_failed_ll);
        // Both click handlers depend on exitSubject from doInject and imageView from this method
        // being set before a click arrives.
        ViewBinder.bindClick(view, new ReloadClickListener(this), R.id.preview_layout);
        ViewBinder.bindClick(view, new RetryClickListener(this), R.id.download_failed_ll);
    }
}
