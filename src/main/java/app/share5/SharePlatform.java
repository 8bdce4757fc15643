package app.share5;

import android.net.Uri;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.share.OperationModel;

import io.reactivex.Observable;

/**
 * A share that hands text or an image to another app's share screen (SharePlatformUtils holds
 * the bodies): the platform names the app, its package and activity.
 */
public interface SharePlatform {
    /** The platform shared to: "qq2.0", "wechat", "wechat_moments" or "weibo". */
    String getPlatformName();

    /** The platform app's share activity ("" for the chooser). */
    String getLabel();

    /** The platform app's package ("" for the chooser). */
    String getTitle();

    /** The request code the share screen is started with. */
    int getShareTypeCode();

    Observable shareWithText(String packageName, String activityName, GifshowActivity activity, OperationModel model, String text);

    Observable shareUri(String packageName, String activityName, GifshowActivity activity, OperationModel model, Uri uri);
}
