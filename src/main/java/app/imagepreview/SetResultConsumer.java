/*
 * Rx consumer that, on each emission, sets RESULT_OK with an empty Intent on the preview
 * presenter's activity, so whoever receives the result sees success with no extra data.
 */
package app.imagepreview;

import android.app.Activity;
import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.activity.GifshowActivity;

import io.reactivex.functions.Consumer;

public final class SetResultConsumer implements Consumer {
    public final ImagePreviewPresenter presenter;

    public SetResultConsumer(ImagePreviewPresenter imagePreviewPresenter) {
        this.presenter = imagePreviewPresenter;
    }

    @Override
    public final void accept(Object obj) {
        PresenterV2 presenterV2 = this.presenter;
        Boolean bool = (Boolean) obj;
        // The whole body is skipped when PatchProxy.applyVoid returns true for the presenter.
        if (!PatchProxy.applyVoid(presenterV2, ImagePreviewPresenter.class, "5")) {
            Intent intent = new Intent();
            // Without an activity, no result is set.
            if (((GifshowActivity) presenterV2.getActivity()) != null) {
                ((GifshowActivity) presenterV2.getActivity()).setResult(Activity.RESULT_OK, intent);
            }
        }
    }
}
