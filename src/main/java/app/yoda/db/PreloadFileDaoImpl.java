/*
 * Room data access for the yoda_preload_file table, whose four text columns md5, url, filepath and
 * name map directly onto PreloadFile fields with no conversion. Inserts go through an
 * EntityInsertionAdapter using INSERT OR REPLACE, and deleteAll goes through a
 * SharedSQLiteStatement. Both writes run inside a transaction that is committed only when the
 * statement returns normally. Reads find columns by name and build each PreloadFile from its name
 * column. Every method and the row binder first offer their arguments to PatchProxy and return
 * early when it handles the call.
 */
package app.yoda.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

public final class PreloadFileDaoImpl implements PreloadFileDao {
    public RoomDatabase database;
    public EntityInsertionAdapter<PreloadFile> insertionAdapter;
    /**
     * Holds the delete-everything statement so Room can reuse one compiled statement across
     * deleteAll calls.
     */
    public SharedSQLiteStatement deleteAllStatement;

    public PreloadFileDaoImpl(RoomDatabase roomDatabase) {
        // All three fields are assigned only when the hook does not handle construction.
        if (!PatchProxy.applyVoidOneRefs(roomDatabase, this, PreloadFileDaoImpl.class, "1")) {
            this.database = roomDatabase;
            this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
                @Override
                public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                    PreloadFile preloadFile = (PreloadFile) entity;
                    if (!PatchProxy.applyVoidTwoRefs(statement, preloadFile, this, getClass(), "1")) {
                        // Bind indexes 1 to 4 follow createQuery's column list md5, url, filepath,
                        // name; each null field binds SQL NULL.
                        String md5 = preloadFile.md5;
                        if (md5 == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, md5);
                        }
                        String url = preloadFile.url;
                        if (url == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, url);
                        }
                        String filepath = preloadFile.filepath;
                        if (filepath == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, filepath);
                        }
                        String name = preloadFile.name;
                        if (name == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, name);
                        }
                    }
                }

                @Override
                public String createQuery() {
                    // OR REPLACE settles a uniqueness conflict by replacing the existing row
                    // instead of failing the insert.
                    return "INSERT OR REPLACE INTO `yoda_preload_file` (`md5`,`url`,`filepath`,`name`) VALUES (?,?,?,?)";
                }
            };
            this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
                @Override
                public String createQuery() {
                    // The statement has no WHERE clause, so it removes every row.
                    return "delete from yoda_preload_file";
                }
            };
        }
    }

    @Override
    public PreloadFile getByName(String name) {
        Object result = PatchProxy.applyOneRefs(name, this, PreloadFileDaoImpl.class, "5");
        if (result != PatchProxyResult.class) {
            return (PreloadFile) result;
        }
        // Pooled query with one argument slot, which release in the finally block returns to the
        // pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from yoda_preload_file where name = ?", 1);
        if (name == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, name);
        }
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int md5Index = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "md5");
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int filepathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filepath");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // Returning null from inside the try still runs the finally block, so the cursor is
            // closed on a miss too.
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The name column feeds the constructor, and the other three columns are assigned
            // afterward.
            String string = cursor.getString(nameIndex);
            PreloadFile preloadFile = new PreloadFile(string);
            preloadFile.md5 = cursor.getString(md5Index);
            preloadFile.url = cursor.getString(urlIndex);
            preloadFile.filepath = cursor.getString(filepathIndex);
            return preloadFile;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<PreloadFile> getAll() {
        Object result = PatchProxy.apply(this, PreloadFileDaoImpl.class, "4");
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from yoda_preload_file", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int md5Index = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "md5");
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int filepathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "filepath");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // Presized to the row count; with no rows the result is an empty list, not null.
            ArrayList<PreloadFile> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String string = cursor.getString(nameIndex);
                PreloadFile preloadFile = new PreloadFile(string);
                preloadFile.md5 = cursor.getString(md5Index);
                preloadFile.url = cursor.getString(urlIndex);
                preloadFile.filepath = cursor.getString(filepathIndex);
                arrayList.add(preloadFile);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(PreloadFile preloadFile) {
        if (!PatchProxy.applyVoidOneRefs(preloadFile, this, PreloadFileDaoImpl.class, "2")) {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                // endTransaction in the finally block runs even when insertion throws, and
                // setTransactionSuccessful is reached only when insert returns normally.
                this.insertionAdapter.insert(preloadFile);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        }
    }

    @Override
    public void deleteAll() {
        if (!PatchProxy.applyVoid(this, PreloadFileDaoImpl.class, "3")) {
            // The assertion runs before the statement is acquired, so a failed assertion leaves
            // nothing to release.
            this.database.assertNotSuspendingTransaction();
            // The statement taken here is passed back to release in the finally block, after
            // endTransaction, even when the delete throws.
            androidx.sqlite.db.SupportSQLiteStatement statement = this.deleteAllStatement.acquire();
            this.database.beginTransaction();
            try {
                // Runs the shared statement and discards the number of deleted rows it returns.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
                this.deleteAllStatement.release(statement);
            }
        }
    }
}
