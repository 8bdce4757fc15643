// Stands in for androidx.room.util.CursorUtil under its obfuscated name p2.b_2.
package p2;

import android.database.Cursor;

public final class b_2 {
    private b_2() {}

    public static int e(Cursor cursor, String name) { return androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, name); }
}
