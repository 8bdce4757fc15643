/*
 * Builds ACTION_SEND intents that share an image URI or plain text, and wraps each launch in an
 * Observable of OperationModel. An intent goes to a named activity when both a package and an
 * activity name are given, and to the system chooser otherwise. getPlatformPackage and
 * getPlatformActivity supply those names for four known platform names and return empty strings
 * for any other, which sends the share through the chooser. On subscribe the activity is started
 * for a callback, the result listener emits the model, and a failure to start is turned into the
 * same model.
 */
package app.share5;

import android.content.Intent;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.OperationModel;

import org.jetbrains.annotations.NotNull;

import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Function;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class SharePlatformUtils {

    /**
     * The intent is built when this method runs, but nothing launches until the Observable is
     * subscribed, and each subscription starts the activity again.
     */
    @NotNull
    public static Observable shareImageToPlatform(@NotNull final SharePlatform platform, @NotNull String packageName, @NotNull String activityName, @NotNull final GifshowActivity activity, @NotNull final OperationModel model, Uri uri) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(activityName, "activityName");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the stream URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", uri);
        final Intent shareIntent;
        // Both names must be non-empty for an explicit target. If either is empty, as for an
        // unmapped platform, the chooser is used.
        if (packageName.length() > 0 && activityName.length() > 0) {
            shareIntent = intent.setClassName(packageName, activityName);
        } else {
            // The OR keeps the read grant set above.
            intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent = Intent.createChooser(intent, null);
        }
        Observable observable = Observable.create(new ObservableOnSubscribe<OperationModel>() {
            @Override
            public final void subscribe(ObservableEmitter<OperationModel> emitter) {
                if (PatchProxy.applyVoidOneRefs(emitter, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                try {
                    // platform.getShareTypeCode() serves as the request code, and
                    // ImageShareResultListener emits the model when the result comes back.
                    activity.startActivityForCallback(shareIntent, platform.getShareTypeCode(), new ImageShareResultListener(emitter, model));
                } catch (Exception e) {
                    // Any exception raised while starting the activity goes to onError, which
                    // onErrorReturn below replaces with the model.
                    emitter.onError(e);
                }
            }
        }).onErrorReturn(new Function() {
            @Override
            public Object apply(Object obj) {
                OperationModel operationModel;
                Throwable throwable = (Throwable) obj;
                Object result = PatchProxy.applyOneRefs(throwable, this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    operationModel = (OperationModel) result;
                } else {
                    Intrinsics.checkNotNullParameter(throwable, "it");
                    operationModel = model;
                }
                return operationModel;
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "onErrorReturn(...)");
        return observable;
    }

    /**
     * Same flow as shareImageToPlatform, except that the text goes in EXTRA_TEXT as text/plain and
     * the result comes through TextShareResultListener; no URI read grant is set.
     */
    @NotNull
    public static Observable shareTextToPlatform(@NotNull final SharePlatform platform, @NotNull String packageName, @NotNull String activityName, @NotNull final GifshowActivity activity, @NotNull final OperationModel model, String text) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(activityName, "activityName");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(text, "text");
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.TEXT", text);
        final Intent shareIntent;
        if (packageName.length() > 0 && activityName.length() > 0) {
            shareIntent = intent.setClassName(packageName, activityName);
        } else {
            // setFlags replaces the flags here, and no other flag has been set on this intent.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent = Intent.createChooser(intent, null);
        }
        Observable observable = Observable.create(new ObservableOnSubscribe<OperationModel>() {
            @Override
            public final void subscribe(ObservableEmitter<OperationModel> emitter) {
                if (PatchProxy.applyVoidOneRefs(emitter, this, getClass(), "1")) {
                    return;
                }
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                try {
                    activity.startActivityForCallback(shareIntent, platform.getShareTypeCode(), new TextShareResultListener(emitter, model));
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }).onErrorReturn(new Function() {
            @Override
            public Object apply(Object obj) {
                OperationModel operationModel;
                Throwable throwable = (Throwable) obj;
                Object result = PatchProxy.applyOneRefs(throwable, this, getClass(), "1");
                if (result != PatchProxyResult.class) {
                    operationModel = (OperationModel) result;
                } else {
                    Intrinsics.checkNotNullParameter(throwable, "it");
                    operationModel = model;
                }
                return operationModel;
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "onErrorReturn(...)");
        return observable;
    }

    /**
     * Maps a platform name to the activity class that receives the share. Names outside the four
     * cases give an empty string, which makes the share methods fall back to the chooser. A null
     * from getPlatformName throws NullPointerException in the string switch.
     */
    @NotNull
    public static String getPlatformActivity(SharePlatform from) {
        String platform = from.getPlatformName();
        switch (platform) {
            case "qq2.0":
                return "com.tencent.mobileqq.activity.JumpActivity";
            case "wechat":
                return "com.tencent.mm.ui.tools.ShareImgUI";
            case "wechat_moments":
                return "com.tencent.mm.ui.tools.ShareToTimeLineUI";
            case "weibo":
                return "com.sina.weibo.composerinde.ComposerDispatchActivity";
            default:
                return "";
        }
    }

    /**
     * Package for the same names. Two of the names share one package, and the activity name from
     * getPlatformActivity tells them apart.
     */
    @NotNull
    public static String getPlatformPackage(SharePlatform from) {
        String platform = from.getPlatformName();
        switch (platform) {
            case "qq2.0":
                return "com.tencent.mobileqq";
            case "wechat":
            case "wechat_moments":
                return "com.tencent.mm";
            case "weibo":
                return "com.sina.weibo";
            default:
                return "";
        }
    }

    /**
     * Returns 2456 whatever the platform. The share methods take their request code from
     * platform.getShareTypeCode() instead.
     */
    public static int getPlatformRequestCode(SharePlatform sharePlatform) {
        return 2456;
    }
}
