package config;

import azeroth.Azeroth;

/** The remote config, read by group: the project that its values are stored under. */
public final class Config {
    private Config() {
    }

    /** The values of one project (null: the app's own). */
    public static final class Group {
        public final String project;

        public Group(String project) {
            this.project = project;
        }

        /** The flag stored under key; defaultValue when it is missing or unreadable. */
        public boolean getBoolean(String key, boolean defaultValue) {
            ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
            return reader != null ? reader.getBoolean(project, key, defaultValue) : defaultValue;
        }
    }
}
