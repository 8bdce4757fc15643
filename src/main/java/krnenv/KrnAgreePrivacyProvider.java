package krnenv;

import com.facebook.react.modules.systeminfo.AndroidInfoModule;
import com.kuaishou.krn.KrnManager;

/**
 * Tells the engine's device-info module whether the user agreed to the privacy policy, as the
 * app's KRN preferences ("agreePrivacy") say.
 */
public class KrnAgreePrivacyProvider implements AndroidInfoModule.AgreePrivacyProvider {
    public final KrnManager manager;

    public KrnAgreePrivacyProvider(KrnManager manager) {
        this.manager = manager;
    }

    @Override
    public boolean hasAgreed() {
        return manager.getPreferences("krn", 0).getBoolean("agreePrivacy", false);
    }
}
