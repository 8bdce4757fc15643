/*
 * Holds the static bodies behind ForwardShare's methods. Each takes the forward as its first
 * argument and calls back through the forward's own members, so overriding one step, such as
 * newBundle or bundleOf, changes every path that uses it. Data flows from an OperationModel into a
 * Bundle keyed by the KEY_ constants. shareWithBundle then turns that bundle into a single
 * ACTION_SEND intent aimed at the QQ package. Every share entry point builds or takes a bundle and
 * ends in shareWithBundle, returning an Observable that starts the activity only when subscribed.
 */
package app.share.forward;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.KwaiOperator;
import com.velbeno.gifshow.share.OperationModel;
import com.velbeno.gifshow.util.PageTrackerCache;

import app.model.CoverRequest;
import app.share5.ImageShareResultListener;
import app.share5.ShareImageUtils;

import io.reactivex.Observable;

import java.io.File;

/**
 * The bodies of ForwardShare. A bundle is sent as one ACTION_SEND to the QQ app: its title,
 * subtitle and link as the text, its picture as a content uri. Any answer of the QQ screen emits
 * the model; a failed launch (QQ not installed) is the stream's error.
 */
public final class ForwardShareDefaults {
    /**
     * Bundle keys written by newBundle, bundleOf and putFileExtra; shareWithBundle reads title,
     * summary, url and image back from them.
     */
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SUMMARY = "summary";
    public static final String KEY_URL = "url";
    public static final String KEY_IMAGE = "image";
    public static final int REQUEST_CODE = 1912;

    private ForwardShareDefaults() {
    }

    /**
     * Every bundle starts with the forward's platform name, and both bundleOf and shareWithText
     * build on top of it.
     */
    public static Bundle newBundle(ForwardShare forward) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PLATFORM, forward.getForward().getPlatformName());
        return bundle;
    }

    /**
     * Starts from forward.newBundle(), so an override of newBundle reaches every bundle built
     * here. The texts are skipped when the model has no share info for this forward's target. The
     * image goes through forward.putFileExtra.
     */
    public static Bundle bundleOf(ForwardShare forward, OperationModel model) {
        Bundle bundle = forward.newBundle();
        CoverRequest.ShareImageSource source = model.getShareInfo(forward.getForward());
        if (source != null) {
            bundle.putString(KEY_TITLE, source.mTitle);
            bundle.putString(KEY_SUMMARY, source.mSubTitle);
            bundle.putString(KEY_URL, source.mShareUrl);
        }
        forward.putFileExtra(bundle, KEY_IMAGE, model.getImageFile());
        return bundle;
    }

    /**
     * Stores the absolute path rather than the file; a null file leaves the key absent, so
     * shareWithBundle then falls back to text/plain.
     */
    public static void putFileExtra(ForwardShare forward, Bundle bundle, String key, File file) {
        if (file != null) {
            bundle.putString(key, file.getAbsolutePath());
        }
    }

    public static void applyModel(ForwardShare forward, OperationModel model) {
        ShareImageUtils.logShareImage("forward " + forward.getForward().getPlatformName() + " " + model.getType()
                + " image " + model.getImageFile());
    }

    public static Observable<OperationModel> shareWithBundle(ForwardShare forward, OperationModel model,
            GifshowActivity activity, Bundle bundle, boolean withImage) {
        // Joins the non-empty title, summary and link with newlines and no leading newline. For
        // example, title "A", an empty summary and url "u" give "A\nu".
        StringBuilder text = new StringBuilder();
        for (String key : new String[] {KEY_TITLE, KEY_SUMMARY, KEY_URL}) {
            String part = bundle.getString(key);
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(QqTarget.QQ_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        String image = bundle.getString(KEY_IMAGE);
        // The picture is attached only when withImage is set and a path was stored, and it is
        // passed as a content uri with read permission granted rather than as a file path. In
        // every other case the type is text/plain.
        if (withImage && image != null) {
            intent.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, PageTrackerCache.getContentUri(activity, "image/*", new File(image)));
        } else {
            intent.setType("text/plain");
        }
        // Nothing is launched until subscription. A launch that throws, for example when no QQ
        // activity matches the intent, reaches the subscriber as onError instead of propagating.
        return Observable.create(emitter -> {
            try {
                activity.startActivityForCallback(intent, REQUEST_CODE, new ImageShareResultListener(emitter, model));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    public static Observable<OperationModel> shareFromActivity(ForwardShare forward, OperationModel model, GifshowActivity activity) {
        return forward.shareWithBundle(model, activity, forward.bundleOf(model), true);
    }

    /**
     * The text goes under KEY_SUMMARY alone, so it becomes the whole EXTRA_TEXT; withImage is
     * false.
     */
    public static Observable<OperationModel> shareWithText(ForwardShare forward, KwaiOperator operator, String text) {
        Bundle bundle = forward.newBundle();
        bundle.putString(KEY_SUMMARY, text);
        return forward.shareWithBundle(operator.getModel(), operator.getActivity(), bundle, false);
    }

    /**
     * Same texts as bundleOf, but withImage is false, so any image path in the bundle is ignored.
     */
    public static Observable<OperationModel> shareWithOperator(ForwardShare forward, KwaiOperator operator) {
        OperationModel model = operator.getModel();
        return forward.shareWithBundle(model, operator.getActivity(), forward.bundleOf(model), false);
    }

    public static Observable<OperationModel> shareDirectly(ForwardShare forward, KwaiOperator operator) {
        return forward.shareFromActivity(operator.getModel(), operator.getActivity());
    }

    /**
     * applyModel runs when doForward is called, before any subscription, so the log line is
     * written even if the returned stream is never subscribed.
     */
    public static Observable<OperationModel> doForward(ForwardShare forward, KwaiOperator operator) {
        forward.applyModel(operator.getModel());
        return forward.shareFromActivity(operator.getModel(), operator.getActivity());
    }
}
