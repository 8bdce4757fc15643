/*
 * Shares an image to a system platform once storage permission is granted. share first requests
 * read and write storage access. When granted, it shows a preparing toast, runs prepareModel on
 * RouteDefinition.SCHEDULER, and uses BitmapToUriShare to turn the model's image file into a
 * content uri that shareUri sends out. QrCodeDownloadLogger logs each result. The remaining
 * SharePlatform and ShareProvider methods pass this instance to CoverBitmaps or
 * SharePlatformUtils, and the final stream is wrapped by ForwardTransformers.transformer.
 */
package app.share.forward2;

import android.graphics.Bitmap;
import android.net.Uri;

import route.RouteDefinition;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import toast.ToastHelper;

import io.reactivex.functions.Function;

import com.kwai.framework.ui.popupmanager.dialog.ServiceHolder;

import report.KrnPageLoadTimeReport;

import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.jetbrains.annotations.NotNull;

import app.share4.ForwardTransformers;
import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import app.share5.CoverBitmaps;
import app.share5.ShareProvider;
import app.share5.SharePlatform;
import app.share5.SharePlatformUtils;

import kotlin.jvm.internal.Intrinsics;
import com.kuaishou.llmerchant.R;

public final class SystemPhotoForward extends ShareTargetDelegate implements SharePlatform, ShareProvider {

    /**
     * Returned by getPlatformName; the constructor rejects null.
     */
    @NotNull
    public final String platform;

    /**
     * The same target is also handed to the ShareTargetDelegate constructor.
     */
    @NotNull
    public final ShareTarget forward;

    /**
     * Returned unchanged by getOrder; no range is checked.
     */
    public final int order;

    @Override
    public int getOrder() {
        return this.order;
    }

    @Override
    @NotNull
    public ShareTarget getForward() {
        return this.forward;
    }

    @Override
    @NotNull
    public String getPlatformName() {
        return this.platform;
    }

    @Override
    @NotNull
    public Observable<OperationModel> share(@NotNull final KwaiOperator operator) {
        // A proxy result other than the PatchProxyResult.class marker replaces the whole share
        // stream, including the permission request.
        Object applyOneRefs = PatchProxy.applyOneRefs(operator, this, SystemPhotoForward.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(operator, "operator");
        // Marks the start of the flow in the load-time report; QrCodeDownloadLogger later logs its
        // end.
        KrnPageLoadTimeReport.getInstance().log("SystemPhotoForward", "getShareConfig start");
        // Storage access is requested first; without it the model is passed on and fails in PermissionGrantConsumer.
        Observable flatMap = ServiceHolder.requestPermissions(operator.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                ObservableSource source;
                Boolean isGranted = (Boolean) obj;
                // This proxy point is keyed on the anonymous function's own class, so it can
                // answer per permission result.
                Object applyOneRefs2 = PatchProxy.applyOneRefs(isGranted, this, getClass(), "1");
                if (applyOneRefs2 != PatchProxyResult.class) {
                    return (ObservableSource) applyOneRefs2;
                }
                Intrinsics.checkNotNullParameter(isGranted, "isGranted");
                // Only an explicit true takes the image path; false falls through to the failing
                // branch below.
                if (isGranted.booleanValue()) {
                    // The toast shows before preparation begins, on the thread where the
                    // permission result arrives.
                    ToastHelper.makeTextRes(R.style.toast_style_info, R.string.share_preparing_image);
                    SystemPhotoForward systemPhotoForward = SystemPhotoForward.this;
                    KwaiOperator kwaiOperator = operator;
                    Objects.requireNonNull(systemPhotoForward);
                    // A second proxy point, keyed "2" on the outer class, can supply the whole
                    // image share stream instead of the chain below.
                    Object applyOneRefs3 = PatchProxy.applyOneRefs(kwaiOperator, systemPhotoForward, SystemPhotoForward.class, "2");
                    if (applyOneRefs3 != PatchProxyResult.class) {
                        source = (Observable) applyOneRefs3;
                    } else {
                        Intrinsics.checkNotNullParameter(kwaiOperator, "operator");
                        // subscribeOn places the prepareModel subscription on
                        // RouteDefinition.SCHEDULER, and observeOn keeps the uri lookup and
                        // shareUri call there as well. Each share result then passes through
                        // QrCodeDownloadLogger.
                        source = systemPhotoForward.prepareModel(kwaiOperator.getModel()).observeOn(RouteDefinition.SCHEDULER).flatMap(new BitmapToUriShare(kwaiOperator, systemPhotoForward)).doOnNext(QrCodeDownloadLogger.INSTANCE).subscribeOn(RouteDefinition.SCHEDULER);
                        Intrinsics.checkNotNullExpressionValue(source, "subscribeOn(...)");
                    }
                    return source;
                }
                // On denial the operator's model is emitted once, and PermissionGrantConsumer
                // turns it into an IOException, so subscribers see an error rather than a plain
                // completion.
                return Observable.just(operator.getModel()).doOnNext(PermissionGrantConsumer.INSTANCE);
            }
        });
        // The transformer wraps both branches, so the denial error also passes through it.
        Observable<OperationModel> compose = flatMap.compose(ForwardTransformers.transformer(operator, this));
        Intrinsics.checkNotNullExpressionValue(compose, "compose(...)");
        return compose;
    }

    public SystemPhotoForward(@NotNull String platform, @NotNull ShareTarget forward, int order) {
        // Only the forward reaches the superclass; the other arguments are the same fixed
        // constants that TextShareForward uses.
        super(forward, 0, 0, null, null, false, 62, null);
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(forward, "forward");
        this.platform = platform;
        this.forward = forward;
        this.order = order;
    }

    @Override
    public Observable prepareModel(OperationModel operationModel) {
        return CoverBitmaps.prepareModel(this, operationModel);
    }

    @Override
    public Bitmap getModelBitmap(OperationModel operationModel) {
        return CoverBitmaps.getModelBitmap(this, operationModel);
    }

    @Override
    public int getShareTargetType() {
        // Fixed type code for this forward; TextShareForward returns 3.
        return 6;
    }

    @Override
    public String getLabel() {
        // The label is the platform activity, while getTitle gives the platform package;
        // BitmapToUriShare passes them as shareUri's first two arguments.
        return SharePlatformUtils.getPlatformActivity(this);
    }

    @Override
    public Observable shareWithText(String title, String label, GifshowActivity gifshowActivity, OperationModel operationModel, String text) {
        return SharePlatformUtils.shareTextToPlatform(this, title, label, gifshowActivity, operationModel, text);
    }

    @Override
    public Observable loadShareModel(OperationModel operationModel) {
        return CoverBitmaps.loadShareModel(this, operationModel);
    }

    @Override
    public int getBitmapSize() {
        return CoverBitmaps.getBitmapSize(this);
    }

    @Override
    public Bitmap fetchBitmap(ImageRequest imageRequest) throws InterruptedException, ExecutionException {
        return CoverBitmaps.fetchBitmap(this, imageRequest);
    }

    @Override
    public Observable shareModelAsync(OperationModel operationModel) {
        return CoverBitmaps.shareModelAsync(this, operationModel);
    }

    @Override
    public int getShareTypeCode() {
        return SharePlatformUtils.getPlatformRequestCode(this);
    }

    @Override
    public Observable processShareModel(OperationModel operationModel) {
        return CoverBitmaps.processShareModel(this, operationModel);
    }

    @Override
    public Bitmap getDefaultBitmap() {
        return CoverBitmaps.getDefaultBitmap(this);
    }

    @Override
    public Observable shareUri(String title, String label, GifshowActivity gifshowActivity, OperationModel operationModel, Uri uri) {
        // The final step of the image path, reached from BitmapToUriShare with the uri it
        // resolved.
        return SharePlatformUtils.shareImageToPlatform(this, title, label, gifshowActivity, operationModel, uri);
    }

    @Override
    public String getTitle() {
        return SharePlatformUtils.getPlatformPackage(this);
    }
}
