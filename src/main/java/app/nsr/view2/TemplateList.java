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

    public Map<String, Object> getGlobalConfig() {
        return mGlobalConfig;
    }

    /** The view tree of a view key's template, or null when the file has none for it. */
    public ViewNode getJson(String viewKey) {
        TemplateInfo info = mTemplates.get(viewKey);
        return info == null ? null : ViewTemplateLoader.parser.fromJson(info.mTemplate, ViewNode.class);
    }

    /** The config of a view key's template, or null when the file has none for it. */
    public Map<String, Object> getConfig(String viewKey) {
        TemplateInfo info = mTemplates.get(viewKey);
        return info == null ? null : info.mConfig;
    }
}
