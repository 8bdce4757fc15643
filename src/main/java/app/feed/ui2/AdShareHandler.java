/*
 * Declares a Readiness contract whose four open methods take an Activity or Context plus String
 * identifiers. canDownload checks a non-null QPhoto, and isShareEnabled returns a flag without
 * arguments.
 */
package app.feed.ui2;

import android.app.Activity;
import android.content.Context;

import com.velbeno.gifshow.entity.QPhoto;

import app.factory.Readiness;

public interface AdShareHandler extends Readiness {
    boolean canDownload(String context, @androidx.annotation.NonNull QPhoto photo);

    void openDetail(Activity activity, String source, @androidx.annotation.NonNull QPhoto photo);

    void openProfile(Activity activity, String userId);

    void openLink(Activity activity, String url, String title, String source);

    void openPage(Context context, String pageId, String params, String source);

    boolean isShareEnabled();
}
