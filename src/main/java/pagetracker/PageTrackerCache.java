package pagetracker;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import pagestage.PageConfig;

/**
 * The page monitor's page configs and the JSON parser of its events. The configs with a
 * custom-stage part and those with a view-page part are searched separately.
 */
public final class PageTrackerCache {
    public static final PageTrackerCache INSTANCE = new PageTrackerCache();

    public final List<PageConfig> pageConfigs = new CopyOnWriteArrayList<>();
    private final Gson jsonParser = new Gson();

    private PageTrackerCache() {
    }

    public Gson getJsonParser() {
        return jsonParser;
    }

    public List<PageConfig> getCustomStagePageConfigs() {
        List<PageConfig> result = new ArrayList<>();
        for (PageConfig config : pageConfigs) {
            if (config.getCustomStageConfig() != null) {
                result.add(config);
            }
        }
        return result;
    }

    public List<PageConfig> getViewPageConfigs() {
        List<PageConfig> result = new ArrayList<>();
        for (PageConfig config : pageConfigs) {
            if (config.getViewPageConfig() != null) {
                result.add(config);
            }
        }
        return result;
    }
}
