/*
 * Declares a PostPlugin contract with three members: one handles a Bundle for an Activity, and two
 * launch a page from a GifshowActivity with Serializable params, a request code and an
 * ActivityResultListener.
 */
package app.featureapi;

import android.app.Activity;
import android.os.Bundle;

import com.velbeno.gifshow.activity.GifshowActivity;

import callback.ActivityResultListener;

import java.io.Serializable;

import app.util3.PostPlugin;

public interface ActivityLauncher extends PostPlugin {

    void handleBundle(Activity activity, Bundle bundle);

    void launchPage(GifshowActivity activity, Serializable params, int reqCode, ActivityResultListener listener);

    /**
     * Takes the same arguments as launchPage plus a String tag placed before the request code.
     */
    void launchPageWithTag(GifshowActivity activity, Serializable params, String tag, int reqCode, ActivityResultListener listener);


}
