package state;

import com.kuaishou.krn.model.LaunchModel;

/**
 * Whether a KRN page's error view keeps the top bar: a page opened without a back button
 * ("hasBack=0") has none to show.
 */
public final class KrnErrorTopBarPolicy {
    private KrnErrorTopBarPolicy() {
    }

    public static boolean shouldHideTopBar(LaunchModel launchModel) {
        return launchModel == null || "0".equals(launchModel.getLaunchOptions().getString("hasBack"));
    }
}
