package app.nsr.view2;

import java.io.Serializable;
import java.util.Map;

/**
 * Nsr模板信息.
 */
public class TemplateInfo implements Serializable {
    @f0.a_2
    @gi.c_2("template")
    public String mTemplate;

    @gi.c_2("config")
    public Map<String, Object> mConfig;
}
