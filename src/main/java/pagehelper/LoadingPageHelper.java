package pagehelper;

import android.view.View;

import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;

/**
 * The page helper of a page that has a loading type; its error page is the plain one.
 */
public class LoadingPageHelper extends DefaultPageHelper {

    public LoadingPageHelper(KwaiYodaWebViewFragment fragment, View view) {
        super(fragment, view);
    }
}
