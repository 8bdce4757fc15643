package bindphone;

import android.content.Intent;
import android.net.Uri;

import callback.ActivityResultListener;
import com.velbeno.gifshow.activity.GifshowActivity;

/**
 * Named by the IOC tables (com.kwai.asuka.ioc) for PLUGIN_MAP id -1712118428: opens an
 * authorization page for a scanned login link and hands its result to the listener.
 */
public class BindPhoneLauncher implements app.factory.Readiness {

    public void startAuth(GifshowActivity activity, String url, int requestCode, ActivityResultListener listener) {
        activity.startActivityForCallback(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), requestCode, listener);
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
