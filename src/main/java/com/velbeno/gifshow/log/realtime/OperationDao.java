/*
 * Maps Operation entities to the two-column OPERATION table for greenDAO. It defines the column
 * properties, creates the table, binds statements and reads cursor rows, with the auto-incremented
 * _id as the key.
 */
package com.velbeno.gifshow.log.realtime;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO access for table OPERATION: columns _id, content. */
public class OperationDao extends AbstractDao<Operation, Long> {
    public static final String TABLENAME = "OPERATION";

    public static class Properties {
        /**
         * Ordinal 0 is read at offset and bound at position 1; ordinal 1 is read at offset + 1 and
         * bound at position 2.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Content = new Property(1, byte[].class, "content", false, "CONTENT");
    }

    public OperationDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // A null id on insert lets AUTOINCREMENT assign a new row id that SQLite does not reuse.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"OPERATION\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"CONTENT\" BLOB);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, Operation entity) {
        // Clearing first leaves a null id or content unbound, which SQLite stores as NULL, instead
        // of keeping the previous entity's value on a reused statement.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getContent() != null) {
            stmt.bindBlob(2, entity.getContent());
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Operation entity) {
        // Repeats the DatabaseStatement binding directly on the Android statement type, so any
        // column change has to be made in both overloads.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getContent() != null) {
            stmt.bindBlob(2, entity.getContent());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Operation readEntity(Cursor cursor, int offset) {
        return new Operation(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getBlob(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Operation entity, int offset) {
        entity.setId(readEntity(cursor, offset).getId());
    }

    @Override
    protected Long updateKeyAfterInsert(Operation entity, long rowId) {
        // Copies the row id that SQLite assigned on insert into the entity and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Operation entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(Operation entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
