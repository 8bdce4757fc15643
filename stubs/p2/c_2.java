// Stands in for androidx.room.util.DBUtil under its obfuscated name p2.c_2.
package p2;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class c_2 {
    private c_2() {}

    public static Cursor b(RoomDatabase db, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) { return androidx.room.util.DBUtil.query(db, query, maybeCopy, signal); }
}
