package resource;

import android.text.TextUtils;
import android.util.Log;

import com.velbeno.gifshow.util.cdnresource.CdnResourceLoader;
import route.RouteDefinition;

/** Downloads a CDN resource of a given kind (IOC 72089767) in the background into the files folder of that kind. */
public class ResourceDownloader {

    public void download(final String type, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RouteDefinition.background.scheduleDirect(() -> {
            try {
                CdnResourceLoader.getInstance().fetch(type, url);
            } catch (Exception e) {
                Log.w("ResourceDownloader", "download failed: " + url, e);
            }
        });
    }
}
