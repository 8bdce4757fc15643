package z20;

import com.google.gson.JsonObject;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

/**
 * One commercial log event: its realtime-log key, the module it is logged under, and the fields
 * that go into its JSON report.
 */
public class LogEvent {

    private final String key;
    private final String module;

    public BusinessType biz;
    public SubBusinessType subBiz;
    public String tag;
    public LogType type;
    public String secondQuotaName;
    public String thirdQuotaName;
    public JsonObject msg = new JsonObject();
    public int stage;
    public JsonObject extraParam;
    public String eventId;

    public LogEvent(String key, String module) {
        this.key = key;
        this.module = module;
    }

    public String getKey() {
        return key;
    }

    public String getModule() {
        return module;
    }
}
