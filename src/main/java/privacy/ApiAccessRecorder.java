package privacy;

import com.velbeno.utility.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Records which business called a privacy-relevant API (e.g. "ContentResolver.query") and how often.
 */
public final class ApiAccessRecorder {
    public static final ApiAccessRecorder INSTANCE = new ApiAccessRecorder();

    private final Map<String, Integer> counts = new HashMap<>();

    private ApiAccessRecorder() {
    }

    /** What is known of the business: its name and how many accesses it made so far. */
    public synchronized String getBizInfo(String bizType) {
        int total = 0;
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            if (entry.getKey().endsWith("|" + bizType)) {
                total += entry.getValue();
            }
        }
        return bizType + ":" + total;
    }

    public synchronized void recordAccess(String api, String bizType, String bizInfo) {
        String key = api + "|" + bizType;
        Integer count = counts.get(key);
        counts.put(key, count == null ? 1 : count + 1);
        Log.d("ApiAccessRecorder", api + " by " + bizInfo);
    }
}
