package setup;

import com.kwai.framework.model.user.QCurrentUser;

import env.AppEnvironment;

/** Sets the run environment up for the stored user: an agent's requests carry the merchant-api token. */
public final class EnvironmentSetup {
    private EnvironmentSetup() {
    }

    public static void init(AppEnvironment environment) {
        AppEnvironment.setServiceId(QCurrentUser.ME.isLogined() && QCurrentUser.ME.isAgent()
                ? "syvora.merchant.api" : AppEnvironment.DEFAULT_SERVICE_ID);
    }
}
