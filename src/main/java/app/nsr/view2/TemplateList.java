package app.nsr.view2;

import java.io.Serializable;
import java.util.Map;

/**
 * A bundle's UI template file, as deserialized: each view's template by view key, and the config
 * shared by all of them.
 */
public class TemplateList implements Serializable {
    @com.google.gson.annotations.SerializedName("templates")
    public Map<String, TemplateInfo> mTemplates;

    @com.google.gson.annotations.SerializedName("globalConfig")
    public Map<String, Object> mGlobalConfig;
}
