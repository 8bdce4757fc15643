package growthapi;

import app.util3.PostPlugin;

/** The growth part of the post plugin: it records growth events with their JSON params. */
public interface GrowthService extends PostPlugin {
    void logEvent(String name, String params);
}
