package oaid;

import env.AppEnvironment;

/**
 * The device's OAID as far as it is known: the first call asks the device's supplier
 * (app.oaid.OaidProvider) and later calls give what it answered; null until then.
 */
public final class OaidProvider {
    private static volatile String oaid;
    private static volatile boolean requested;

    private OaidProvider() {
    }

    public static String getOaid() {
        if (!requested && AppEnvironment.appContext != null) {
            requested = true;
            new app.oaid.OaidProvider(AppEnvironment.appContext).fetchOaid(new OaidCallback() {
                @Override
                public void onSuccess(String value) {
                    oaid = value;
                }

                @Override
                public void onError(String message) {
                }
            });
        }
        return oaid;
    }
}
