package shareconfig;

/**
 * The switch keys of the share panel's start-up config.
 */
public final class KrnInitCommonParams {

    /** A JSON object of share panel configs, each stored as a backup under its own key. */
    public static final String SHARE_INIT_CONFIG_KEY = "shareInitConfig";

    /** Whether the stored share panel init info is loaded as a backup at start. */
    public static final String ENABLE_SHARE_PANEL_INIT_KEY = "enableSharePanelInit";

    private KrnInitCommonParams() {
    }
}
