package testing;

import io.reactivex.Single;
import krninit.KrnInitConfig;

/** A KRN init config with every flag off and a global delegate registry that registers at once; tests override the rest. */
public class PlainKrnConfig implements KrnInitConfig {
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
}
