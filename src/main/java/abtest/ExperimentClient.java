package abtest;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** Looks up the experiment group this device is in, from the experiment values in the switch store. */
public final class ExperimentClient {
    private final ExperimentRequest request;

    public ExperimentClient(ExperimentRequest request) {
        this.request = request;
    }

    /** The device's group for the request's experiment; empty when it is in none. */
    public String getGroup() {
        return SwitchConfigManager.getInstance().getStringValue(request.key, "");
    }
}
