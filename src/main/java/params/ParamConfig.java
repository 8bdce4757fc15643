package params;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** Which set of common request parameters the app sends, from the remote switch "paramType". */
public final class ParamConfig {

    private static final ParamConfig INSTANCE = new ParamConfig();

    public static ParamConfig getInstance() {
        return INSTANCE;
    }

    public int getParamType() {
        return SwitchConfigManager.getInstance().getIntValue("paramType", 0);
    }
}
