package profile;

import android.content.Intent;
import android.net.Uri;

import callback.ActivityResultListener;
import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1718536792: opens a user's
 * profile page through its kwai://profile link.
 */
public class ProfileNavigator implements app.factory.Readiness {

    public void openProfile(GifshowActivity activity, ProfileParams params) {
        activity.startActivity(profileIntent(params));
    }

    public void openProfileForResult(GifshowActivity activity, ProfileParams params, int requestCode, ActivityResultListener listener) {
        activity.startActivityForCallback(profileIntent(params), requestCode, listener);
    }

    private static Intent profileIntent(ProfileParams params) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("kwai://profile/" + params.userId));
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
