/*
 * Gson-mapped holder for a template string under "template" and an optional "config" map.
 */
package app.nsr.view2;

import java.io.Serializable;
import java.util.Map;

/**
 * Nsr模板信息.
 */
public class TemplateInfo implements Serializable {
    @androidx.annotation.NonNull
    @com.google.gson.annotations.SerializedName("template")
    public String mTemplate;

    @com.google.gson.annotations.SerializedName("config")
    public Map<String, Object> mConfig;
}
