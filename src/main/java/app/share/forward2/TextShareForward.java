/*
 * Shares a plain text message made of the share title and url, with no permission request or image
 * preparation. share reads this forward's share info from the operator's model and joins the title
 * and url into one text. It sends the text through shareWithText, using the platform package and
 * activity from SharePlatformUtils. ForwardTransformers.transformer then wraps the resulting
 * stream. Platform name, target and order are fixed at construction.
 */
package app.share.forward2;

import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import app.share4.ForwardTransformers;
import app.share4.ShareTarget;
import app.share4.ShareTargetDelegate;

import app.model.CoverRequest;

import app.share5.SharePlatform;
import app.share5.SharePlatformUtils;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;

public final class TextShareForward extends ShareTargetDelegate implements SharePlatform {

    @NotNull
    public final String platform;

    @NotNull
    public final ShareTarget forward;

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
    public Observable<OperationModel> share(@NotNull KwaiOperator operator) {
        // Any proxy result other than the PatchProxyResult.class marker is returned in place of
        // the text share.
        Object applyOneRefs = PatchProxy.applyOneRefs(operator, this, TextShareForward.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (Observable) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(operator, "operator");
        // The share info is looked up by the target given at construction.
        CoverRequest.ShareImageSource source = operator.getModel().getShareInfo(getForward());
        // Zero or a negative value means the title is used in full.
        int maxTitleLength = source.mH5MaxTitleLength;
        String title = source.mTitle;
        String text;
        // With a title limit the shortened title and the url go on separate lines.
        if (maxTitleLength > 0) {
            // StringUtils.ellipsize is asked to fit the title into maxTitleLength characters with
            // "..." as the marker; how it cuts is decided there.
            String shortTitle = StringUtils.ellipsize(title, maxTitleLength, "...");
            StringBuilder titleBuilder = new StringBuilder();
            titleBuilder.append(shortTitle);
            titleBuilder.append('\n');
            StringBuilder textBuilder = new StringBuilder();
            textBuilder.append(titleBuilder.toString());
            textBuilder.append(source.mShareUrl);
            text = textBuilder.toString();
        } else {
            StringBuilder titleBuilder = new StringBuilder();
            titleBuilder.append(title);
            titleBuilder.append('\n');
            StringBuilder textBuilder = new StringBuilder();
            textBuilder.append(titleBuilder.toString());
            textBuilder.append(source.mShareUrl);
            text = textBuilder.toString();
        }
        // getTitle and getLabel supply the platform package and activity, and the built text
        // travels with the operator's model.
        Observable<OperationModel> compose = shareWithText(getTitle(), getLabel(), operator.getActivity(), operator.getModel(), text).compose(ForwardTransformers.transformer(operator, this));
        Intrinsics.checkNotNullExpressionValue(compose, "compose(...)");
        return compose;
    }

    public TextShareForward(@NotNull String platform, @NotNull ShareTarget forward, int order) {
        // Only the forward reaches the superclass; the other arguments are fixed constants.
        super(forward, 0, 0, null, null, false, 62, null);
        Intrinsics.checkNotNullParameter(platform, "platform");
        Intrinsics.checkNotNullParameter(forward, "forward");
        this.platform = platform;
        this.forward = forward;
        this.order = order;
    }

    @Override
    public int getShareTargetType() {
        // Fixed type code for this forward; SystemPhotoForward returns 6.
        return 3;
    }

    @Override
    public String getLabel() {
        return SharePlatformUtils.getPlatformActivity(this);
    }

    @Override
    public Observable shareWithText(String title, String label, GifshowActivity gifshowActivity, OperationModel operationModel, String text) {
        return SharePlatformUtils.shareTextToPlatform(this, title, label, gifshowActivity, operationModel, text);
    }

    @Override
    public int getShareTypeCode() {
        return SharePlatformUtils.getPlatformRequestCode(this);
    }

    @Override
    public Observable shareUri(String title, String label, GifshowActivity gifshowActivity, OperationModel operationModel, Uri uri) {
        // Required by SharePlatform; share in this class never calls it.
        return SharePlatformUtils.shareImageToPlatform(this, title, label, gifshowActivity, operationModel, uri);
    }

    @Override
    public String getTitle() {
        return SharePlatformUtils.getPlatformPackage(this);
    }
}
