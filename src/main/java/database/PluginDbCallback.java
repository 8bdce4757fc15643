package database;

import androidx.room.RoomDatabase;

/** The first of the two callbacks the plugin database is opened with. */
public final class PluginDbCallback extends RoomDatabase.Callback {
}
