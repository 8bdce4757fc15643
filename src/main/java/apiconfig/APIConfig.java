package apiconfig;

import com.google.gson.JsonObject;
import com.kuaishou.gifshow.network.degrade.RequestTiming;

import io.reactivex.Single;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import network.keyconfig.BaseConfig;

/** The network layer's view of the key config that the server sends. */
public interface APIConfig {
    Companion Companion = new Companion();

    Single<BaseConfig> fetchBaseConfig(RequestTiming requestTiming);

    BaseConfig getBaseConfig();

    boolean isConfigValid();

    boolean isDegradeEnabled();

    DegradeConfig getDegradeConfig();

    int getRetryTimes();

    JsonObject getResolveConfig();

    long getServerTimestamp();

    int getVersion();

    boolean isEnabled();

    /** Holds the listeners told of each new resolve config. */
    final class Companion {
        public final List<ResolveConfigListener> resolveConfigListeners = new CopyOnWriteArrayList<>();
    }
}
