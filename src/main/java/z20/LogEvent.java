package z20;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;
import com.kwai.adclient.kscommerciallogger.model.SubBusinessType;

import json.ButtonData;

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

    /** The parameters a builder set; when set they are the report's msg. */
    public ButtonData params;

    public ButtonData getParams() {
        return params;
    }

    /** The realtime-log key the event is sent under. */
    public String getEventType() {
        return key;
    }

    /** The JSON report: biz, sub_biz, tag, type, msg, extra_param and event_id. */
    @Override
    public String toString() {
        JsonObject json = new JsonObject();
        if (biz != null) {
            json.addProperty("biz", biz.value);
        }
        if (subBiz != null) {
            json.addProperty("sub_biz", subBiz.value);
        }
        json.addProperty("tag", tag);
        if (type != null) {
            json.addProperty("type", type.getValue());
        }
        json.add("msg", params != null ? JsonParser.parseString(params.toString()) : msg);
        if (extraParam != null) {
            json.add("extra_param", extraParam);
        }
        json.addProperty("event_id", eventId);
        return json.toString();
    }

    /** Builds an event of one log type; the event name is its realtime-log key, the tag its module. */
    public static class LogEventBuilder {
        private final LogType type;
        private BusinessType biz;
        private SubBusinessType subBiz;
        private String tag;
        private String eventName;
        private ButtonData params;

        public LogEventBuilder(LogType type) {
            this.type = type;
        }

        public LogEventBuilder setBusinessType(BusinessType biz) {
            this.biz = biz;
            return this;
        }

        public LogEventBuilder setSubBusinessType(SubBusinessType subBiz) {
            this.subBiz = subBiz;
            return this;
        }

        public LogEventBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public LogEventBuilder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public LogEventBuilder setParams(ButtonData params) {
            this.params = params;
            return this;
        }

        public LogEvent build() {
            LogEvent event = new LogEvent(eventName, tag);
            event.type = type;
            event.biz = biz;
            event.subBiz = subBiz;
            event.tag = tag;
            event.params = params;
            return event;
        }
    }
}
