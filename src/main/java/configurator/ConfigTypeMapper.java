package configurator;

import app.trace.model.GsonHolder;

import io.reactivex.functions.Function;

/** Maps a configurator's raw JSON value to the config type. */
public final class ConfigTypeMapper implements Function<String, Object> {
    private final Class<?> type;

    public ConfigTypeMapper(Class<?> type) {
        this.type = type;
    }

    @Override
    public Object apply(String json) {
        return GsonHolder.getGson().fromJson(json, type);
    }
}
