package krnservice;

import android.net.Uri;

import com.kuaishou.krn.prerequest.PreRequestManager;

import launch.LaunchModelParser;

/**
 * The KRN side's services that a container tells of a page it is about to open.
 */
public final class ServiceHolder {
    public static final ServiceHolder instance = new ServiceHolder();

    private ServiceHolder() {
    }

    /** Starts the page's pre-requests for a krn URI that names its bundle and component. */
    public void notifyLaunch(Uri uri) {
        if (uri.getQueryParameter("bundleId") == null || uri.getQueryParameter("componentName") == null) {
            return;
        }
        PreRequestManager.getInstance().onPageLaunch(LaunchModelParser.parse(uri));
    }
}
