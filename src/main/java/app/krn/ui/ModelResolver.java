/*
 * Returns the given launch model unchanged; the processor and page arguments are not read.
 */
package app.krn.ui;

import com.kuaishou.krn.model.LaunchModel;
import com.kwai.kds.krn.api.page.KwaiRnContainerView;

public final class ModelResolver {

    public static LaunchModel resolveLaunchModel(LaunchModelHooks.LaunchModelProcessor processor, KwaiRnContainerView page, LaunchModel launchModel) {
        return launchModel;
    }
}
