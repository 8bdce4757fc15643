package appconfig;

import java.util.ArrayList;
import java.util.List;

import app.yoda.db.BizInfo;

/**
 * The web container's app config: the businesses whose pages it knows, each with its URL.
 */
public class AppConfigHandler {
    private volatile List<BizInfo> bizInfoList = new ArrayList<>();

    public List<BizInfo> getBizInfoList() {
        return bizInfoList;
    }

    public void updateBizInfoList(List<BizInfo> list) {
        bizInfoList = list != null ? new ArrayList<>(list) : new ArrayList<BizInfo>();
    }

    /**
     * Until a config is known, takes the businesses of the bundled one that the supplier opens:
     * JSON {"bizInfoList": [BizInfo, ...]}. A missing or unreadable file leaves the list as it is.
     */
    public void loadFallback(app.util.function.ValueSupplier<?> supplier) {
        if (!bizInfoList.isEmpty()) {
            return;
        }
        Object stream = supplier.get();
        if (!(stream instanceof java.io.InputStream)) {
            return;
        }
        try (java.io.Reader reader = new java.io.InputStreamReader((java.io.InputStream) stream, java.nio.charset.StandardCharsets.UTF_8)) {
            FallbackConfig config = new com.google.gson.Gson().fromJson(reader, FallbackConfig.class);
            if (config != null && config.bizInfoList != null) {
                updateBizInfoList(config.bizInfoList);
            }
        } catch (java.io.IOException | com.google.gson.JsonParseException e) {
            android.util.Log.e("AppConfigHandler", "bad fallback config", e);
        }
    }

    static final class FallbackConfig {
        List<BizInfo> bizInfoList;
    }
}
