package bridge;

import java.util.Map;

import azeroth.Azeroth;
import config.ConfigReader;
import config.JsonConfigReader;
import executor.TaskExecutor;

/**
 * The host app's side of the middleware's SDK config: when a new config has been fetched, each of
 * its values goes to the middleware's config reader, whose listeners hear of the change. This runs
 * on the task executor, after the config's save that was queued there before it.
 */
public class SDKConfigBridge {
    public void notifyConfigUpdated() {
        TaskExecutor.execute(SDKConfigBridge::updateReader);
    }

    private static void updateReader() {
        ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
        if (!(reader instanceof JsonConfigReader)) {
            return;
        }
        for (Map.Entry<String, String> entry : Azeroth.INSTANCE.getConfigStore().getCachedConfig().entrySet()) {
            ((JsonConfigReader) reader).update(null, entry.getKey(), entry.getValue());
        }
    }
}
