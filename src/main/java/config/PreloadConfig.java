package config;

/** What a preload task factory builds a task switcher and its tasks from. */
public abstract class PreloadConfig {
    public PreloadSettings settings = new PreloadSettings();

    public PreloadSettings getSettings() {
        return settings;
    }
}
