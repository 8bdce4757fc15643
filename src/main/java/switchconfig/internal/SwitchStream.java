package switchconfig.internal;

import com.kwai.kmp.switchconfig.SwitchConfig;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** The current switch values of one source type in this process, replaced as a whole on update. */
public final class SwitchStream {
    public final String sourceType;
    public volatile Map<String, SwitchConfig> values = Collections.emptyMap();

    public SwitchStream(String sourceType) {
        this.sourceType = sourceType;
    }

    public void updateValues(Map<String, SwitchConfig> newValues) {
        values = Collections.unmodifiableMap(new LinkedHashMap<>(newValues));
    }

    public SwitchConfig getSwitch(String key) {
        return values.get(key);
    }
}
