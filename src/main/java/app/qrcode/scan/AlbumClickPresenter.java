/*
 * Opens the album picker when the album area is tapped and logs a show event on bind. onCreate
 * takes the fragment, the scan parameters and the shared scan-result subject from injection.
 * doBindView attaches a click listener that disables the tapped view, builds the picker options,
 * and launches the album. The options ask for the picked data back, forward the host activity's
 * intent extras, and turn on limits for the search_scan scene. The pick is handed to
 * AlbumPickResultListener together with this presenter and the disabled view.
 */
package app.qrcode.scan;

import android.view.View;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.widget.SafeClickListener;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;

import album.AlbumActivityOption;
import album.AlbumOptions;
import album.AlbumLimitOption;
import album.AlbumUiOption;
import album.ViewOption;
import albumtab.AlbumTabs;
import upload.ServiceHolder;
import album.wrapper.ui.AlbumLauncher;
import process.ProcessResult;
import scanlog.QrScanLogger;
import params.ScanParam;
import io.reactivex.subjects.PublishSubject;
import util.ViewBinder;

public class AlbumClickPresenter extends PresenterV2 {

    public ScanParam scanParam;
    /**
     * Injected by the key KEY_SCAN_RESULT, which QRCodeScanPresenter also injects; AlbumDecodeTask
     * pushes the first decoded album result into this subject.
     */
    public PublishSubject<ProcessResult> scanResultSubject;
    public ServiceHolder decodeConfig;
    public QRBaseFragment fragment;

    @Override
    public void onCreate() {
        // When PatchProxy reports that it handled the call, the body is skipped; every method in
        // this file opens with the same kind of check.
        if (PatchProxy.applyVoid(this, AlbumClickPresenter.class, "2")) {
            return;
        }
        this.fragment = (QRBaseFragment) inject("FRAGMENT");
        this.scanParam = (ScanParam) inject("KEY_SCAN_PARAM");
        this.scanResultSubject = (PublishSubject<ProcessResult>) injectReference("KEY_SCAN_RESULT");
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, AlbumClickPresenter.class, "1")) {
            return;
        }
        ViewBinder.bindWidget(view, R.id.album_layout).setOnClickListener(new SafeClickListener() {
            @Override
            public void doClick(final View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                final AlbumClickPresenter albumClickPresenter = AlbumClickPresenter.this;
                // A second check, keyed to the presenter class rather than the listener, can also
                // cancel the click body.
                if (PatchProxy.applyVoidOneRefs(view, albumClickPresenter, AlbumClickPresenter.class, "5")) {
                    return;
                }
                // The click is logged before the view is disabled or the picker is built, so it is
                // recorded even if the launch below throws.
                QrScanLogger.logClick(1786, "");
                // Nothing in this method re-enables the view; it is passed on to
                // AlbumPickResultListener along with the presenter.
                view.setEnabled(false);
                AlbumOptions.Builder optionsBuilder = new AlbumOptions.Builder();
                AlbumActivityOption.Builder activityOptionBuilder = new AlbumActivityOption.Builder();
                activityOptionBuilder.setReturnData(true);
                // The host activity's intent extras are forwarded to the album, and
                // setReturnData(true) asks for the picked data to come back.
                activityOptionBuilder.setExtras(albumClickPresenter.getActivity().getIntent().getExtras());
                AlbumOptions.Builder uiOptionsBuilder = optionsBuilder.setActivityOption(activityOptionBuilder.build())
                        .setUiOption(new AlbumUiOption.Builder().setTitle(albumClickPresenter.getContext().getString(R.string.qrscan_album_title)).build());
                ViewOption.Builder viewOptionBuilder = new ViewOption.Builder();
                viewOptionBuilder.setTabs(AlbumTabs.DEFAULT);
                viewOptionBuilder.setShowTabs(true);
                viewOptionBuilder.setTextRes(R.string.qrscan_album_select_text);
                AlbumOptions.Builder viewOptionsBuilder = uiOptionsBuilder.setViewOption(viewOptionBuilder.build());
                AlbumLimitOption.Builder limitOptionBuilder = new AlbumLimitOption.Builder();
                limitOptionBuilder.setLimitEnabled(true);
                // The same scene name, search_scan, is the one AlbumDecodeTask uses for its
                // privacy check before querying MediaStore.
                AlbumOptions options = viewOptionsBuilder.setLimitOption(limitOptionBuilder.setScene("search_scan").build()).build();
                // The activity is cast to GifshowActivity, so this presenter only works inside
                // one; the request code is 0.
                AlbumLauncher.getInstance()
                        .openAlbum((GifshowActivity) albumClickPresenter.getActivity(), options, 0,
                                new AlbumPickResultListener(albumClickPresenter, view));
            }
        });
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, AlbumClickPresenter.class, "3")) {
            return;
        }
        // A separate check under its own key can suppress just the show log after the first check
        // has passed.
        if (!PatchProxy.applyVoid(this, AlbumClickPresenter.class, "4")) {
            QrScanLogger.logShow(this.fragment, "SHOW_ALBUM_BUTTON");
        }
    }

}
