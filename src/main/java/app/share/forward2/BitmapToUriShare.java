package app.share.forward2;

import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.gifshow.util.PageTrackerCache;

import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import app.share5.SharePlatform;

import kotlin.jvm.internal.Intrinsics;

// Resolves an image uri for the operator's model and shares it through the forward.
public final class BitmapToUriShare<T, R> implements Function {
    public final KwaiOperator operator;
    public final SystemPhotoForward forward;

    @Override
    public Object apply(Object obj) {
        ObservableSource sharePicture;
        OperationModel operationModel = (OperationModel) obj;
        // Any value from the proxy other than the PatchProxyResult.class marker is returned as the
        // result, and the body below is skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(operationModel, this, BitmapToUriShare.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            sharePicture = (ObservableSource) applyOneRefs;
        } else {
            Intrinsics.checkNotNullParameter(operationModel, "bmp");
            // The uri comes from the operator's model, not from the emitted value, which is only
            // checked for null above.
            Uri uri = PageTrackerCache.getContentUri(this.operator.getActivity(), "image/*", this.operator.getModel().getImageFile());
            SystemPhotoForward systemPhotoForward = this.forward;
            String title = systemPhotoForward.getTitle();
            String label = this.forward.getLabel();
            GifshowActivity activity = this.operator.getActivity();
            OperationModel model = this.operator.getModel();
            // A null uri throws here, before shareUri is reached.
            Intrinsics.checkNotNull(uri);
            sharePicture = ((SharePlatform) systemPhotoForward).shareUri(title, label, activity, model, uri);
        }
        return sharePicture;
    }

    public BitmapToUriShare(KwaiOperator operator, SystemPhotoForward systemPhotoForward) {
        this.operator = operator;
        this.forward = systemPhotoForward;
    }
}
