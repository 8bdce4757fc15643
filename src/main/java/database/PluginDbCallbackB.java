package database;

import androidx.room.RoomDatabase;

/** The second of the two callbacks the plugin database is opened with. */
public final class PluginDbCallbackB extends RoomDatabase.Callback {
}
