/*
 * Declares a Readiness contract for live sharing. It provides a ShareModel, checks on that model,
 * ShareDialog and SharePanel factories bound to an Activity, the share fragment and session, and
 * share-result handling through an ActivityResultListener.
 */
package app.live.overlay;

import android.app.Activity;
import android.net.Uri;

import app.factory.Readiness;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import callback.ActivityResultListener;

import session.SessionHolder;

import share.ShareModel;

import sharepanel.ShareDialog;
import sharepanel.SharePanel;

public interface LiveShareController extends Readiness {
    ShareModel getShareModel();
    /**
     * Returns a boxed Boolean, which can be null; unboxing null throws NullPointerException.
     */
    Boolean shouldShowShare(ShareModel model);
    BaseFragment getShareFragment();
    ShareDialog createShareDialog(Activity activity);
    SharePanel createSharePanel(Activity activity);
    void handleShareResult(GifshowActivity activity, int requestCode, Uri shareUri, int mediaType, int deepLinkFlag, Uri sourceUri, ActivityResultListener callback);
    boolean isShareEnabled(ShareModel model);
    SessionHolder getShareSession();
}
