/*
 * Extends a switch event record with the switch value it applied, always at level "C", and adds
 * that value's switch config JSON to the record's JSON.
 */
package eventlog;

import com.google.gson.JsonObject;

import switchcore.SwitchValue;

/**
 * A switch event record that also carries the switch value it applied.
 */
public class PageTrackerCache extends PageMetrics {
    public final SwitchValue applySwitch;

    private PageTrackerCache(String eventType, String message, SwitchValue applySwitch) {
        super("C", eventType, message);
        this.applySwitch = applySwitch;
    }

    public static PageTrackerCache create(String eventType, String message, SwitchValue applySwitch) {
        return new PageTrackerCache(eventType, message, applySwitch);
    }

    @Override
    public JsonObject toJson() {
        JsonObject json = super.toJson();
        // With a null switch, the JSON is the plain record's, with no "switch" key.
        if (applySwitch != null) {
            json.add("switch", applySwitch.getSwitchConfigJson());
        }
        return json;
    }
}
