package host;

import com.kuaishou.krn.model.LaunchModel;

/**
 * The hook through which a host may adjust a KRN page's launch model before the page uses it;
 * with no adjustment registered the model is used as given.
 */
public final class LaunchModelHandler {
    private LaunchModelHandler() {
    }

    public static LaunchModel handle(Object host, LaunchModel launchModel) {
        return launchModel;
    }
}
