package database;

/** Opens the plugin repository's database (the steps are PluginDatabaseProvider's; its patch key). */
public final class DatabaseFactory {
}
