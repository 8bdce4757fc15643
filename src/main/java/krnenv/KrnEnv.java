package krnenv;

import android.app.Application;
import android.content.Context;

import com.kuaishou.krn.instance.KrnInstanceManager;

import env.AppEnvironment;
import io.reactivex.Single;
import krninit.KrnInitConfig;

/**
 * KRN's environment: the application, the start-up config and the manager of the JS instances.
 */
public final class KrnEnv {
    public static final KrnEnv INSTANCE = new KrnEnv();

    public KrnInitConfig initConfig = new DefaultInitConfig();
    public final KrnInstanceManager instanceManager = new KrnInstanceManager();

    private KrnEnv() {
    }

    public static Application getApplication() {
        Context context = AppEnvironment.appContext;
        return (Application) context;
    }

    public KrnInitConfig getInitConfig() {
        return initConfig;
    }

    public KrnInstanceManager getInstanceManager() {
        return instanceManager;
    }

    /** The start-up config when the app gives none: everything at once, no delegates. */
    public static final class DefaultInitConfig implements KrnInitConfig {
        private static final krn.KrnPreRequestHost PRE_REQUEST_HOST = new krn.KrnPreRequestHost();

        @Override
        public boolean skipPreloadRenderFactory() {
            return false;
        }

        @Override
        public boolean enableAsyncDelegateRegistration() {
            return false;
        }

        @Override
        public DelegateRegistry globalDelegateRegistry() {
            return global -> Single.just(Boolean.TRUE);
        }

        @Override
        public boolean reactFlagF0() {
            return false;
        }

        @Override
        public boolean reactFlagH0() {
            return false;
        }

        /** The app's pre-request host: the current screen, switches and preconnect for KRN's pre-requests. */
        @Override
        public krnconfig.KrnPreRequestConfig getKrnPreRequestConfig() {
            return PRE_REQUEST_HOST;
        }
    }
}
