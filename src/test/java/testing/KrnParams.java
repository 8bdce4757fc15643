package testing;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.kuaishou.krn.KrnManager;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import env.AppEnvironment;

import org.robolectric.RuntimeEnvironment;

/** What KRN's start hands over before its pages run: the app context, the switch store and KRN's common params. */
public final class KrnParams {
    private KrnParams() {
    }

    /** Release build, app version 1.0, preferences of the test's application. */
    public static void install() {
        AppEnvironment.appContext = RuntimeEnvironment.getApplication();
        SwitchConfigManager.init(RuntimeEnvironment.getApplication());
        KrnManager.getInstance().commonParams = new app.krn.perf.KrnCommonParams() {
            @Override
            public Gson getGson() {
                return new Gson();
            }

            @Override
            public boolean isDebugMode() {
                return false;
            }

            @Override
            public String getAppVersion() {
                return "1.0";
            }

            @Override
            public long getLaunchElapsedRealtime() {
                return 0L;
            }

            @Override
            public SharedPreferences getSharedPreferences(String name, int mode) {
                return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
            }
        };
    }
}
