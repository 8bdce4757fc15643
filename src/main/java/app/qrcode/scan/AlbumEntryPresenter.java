/*
 * Sets up the album entry on the scan page by binding the album layout, button, frame and tip
 * views. When the page source is authorized, it re-anchors the album layout to the parent's left
 * edge and replaces the page title and tip text with fixed strings. onBind schedules one album
 * lookup 500 ms later: the timer runs on the ASYNC scheduler, and AlbumLoadConsumer receives the
 * value on the MAIN scheduler. onBind also subscribes FragmentResumeConsumer to the fragment
 * lifecycle. Both subscriptions go into the presenter's auto-dispose list, and refreshAlbumImage
 * runs the same lookup at once.
 */
package app.qrcode.scan;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.PressedImageView;

import java.util.concurrent.TimeUnit;

import module.loader.BusinessAuthHelper;
import io.reactivex.Observable;
import params.ScanParam;
import route.RouteDefinition;
import util.ViewBinder;

public class AlbumEntryPresenter extends PresenterV2 {
    public ImageRequest imageRequest;
    public String tipText;
    public ScanParam scanParam;
    public BaseFragment fragment;
    public View albumContainer;
    public PressedImageView albumButton;
    public ImageView albumFrame;
    public TextView tipsView;
    public View albumLayout;
    /** The path of the newest album image, set by AlbumPathConsumer. */
    public String latestAlbumPath;

    @Override
    public void onCreate() {
        if (PatchProxy.applyVoid(this, AlbumEntryPresenter.class, "2")) {
            return;
        }
        this.fragment = (BaseFragment) inject("FRAGMENT");
        this.scanParam = (ScanParam) inject("KEY_SCAN_PARAM");
        // Both views have to be bound already; if either is null, the whole adjustment is skipped.
        if (this.albumLayout != null && this.tipsView != null) {
            ViewGroup.LayoutParams layoutParams = this.albumLayout.getLayoutParams();
            // The layout and texts change only when the params are ConstraintLayout.LayoutParams and the
            // page source is authorized; otherwise everything below is left as is.
            if (!(layoutParams instanceof ConstraintLayout.LayoutParams) || !BusinessAuthHelper.isAuthorized(this.scanParam.mScanPageSource)) {
                return;
            }
            ((ConstraintLayout.LayoutParams) layoutParams).leftToLeft = 0;
            // The title view belongs to the activity layout, not the presenter's view, so it is
            // looked up through the activity and skipped when there is none.
            if (getActivity() != null) {
                ((TextView) getActivity().findViewById(R.id.qrcode_title)).setText("扫码添加子账号");
            }
            this.tipsView.setText("对准二维码，可自动识别");
        }
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, AlbumEntryPresenter.class, "1")) {
            return;
        }
        this.albumLayout = ViewBinder.bindWidget(view, R.id.album_layout);
        this.albumContainer = ViewBinder.bindWidget(view, R.id.button_album_container);
        this.albumButton = (PressedImageView) ViewBinder.bindWidget(view, R.id.button_album);
        this.albumFrame = (ImageView) ViewBinder.bindWidget(view, R.id.button_album_frame);
        this.tipsView = (TextView) ViewBinder.bindWidget(view, R.id.qrcode_scan_tips);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, AlbumEntryPresenter.class, "3")) {
            return;
        }
        // The tip update is scheduled before the lifecycle subscription; both are disposed with
        // the presenter.
        scheduleTipsUpdate();
        // FragmentResumeConsumer gets this presenter and every lifecycle event of the fragment.
        addToAutoDisposes(this.fragment.lifecycle().subscribe(new FragmentResumeConsumer(this)));
    }

    public final void scheduleTipsUpdate() {
        if (PatchProxy.applyVoid(this, AlbumEntryPresenter.class, "4")) {
            return;
        }
        // Observable.timer emits a single 0L after 500 ms; observeOn moves it to MAIN before
        // AlbumLoadConsumer runs, and any error is logged by AlbumShowErrorConsumer.
        addToAutoDisposes(Observable.timer(500L, TimeUnit.MILLISECONDS, RouteDefinition.ASYNC)
                .observeOn(RouteDefinition.MAIN)
                .subscribe(new AlbumLoadConsumer(this), AlbumShowErrorConsumer.INSTANCE));
    }

    /** Looks the newest album image up again, as the timer after bind does. */
    public void refreshAlbumImage() {
        // Passes 0L, the same value the timer emits, but runs directly on the calling thread
        // rather than through the schedulers.
        new AlbumLoadConsumer(this).accept(0L);
    }
}
