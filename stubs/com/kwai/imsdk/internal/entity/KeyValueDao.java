// Stands in for the IM SDK's KeyValueDao (not served by any registry): greenDAO access for table kwai_key_value,
// string values by key.
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import imdao.DaoSession;

public class KeyValueDao extends AbstractDao<KeyValue, String> {
    public static final String TABLENAME = "kwai_key_value";

    public static class Properties {
        public static final Property Key = new Property(0, String.class, "key", true, "key");
        public static final Property Value = new Property(1, String.class, "value", false, "value");
    }

    public KeyValueDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"kwai_key_value\" (\"key\" TEXT PRIMARY KEY NOT NULL,\"value\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyValue entity) {
        stmt.clearBindings();
        if (entity.key != null) {
            stmt.bindString(1, entity.key);
        }
        if (entity.value != null) {
            stmt.bindString(2, entity.value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyValue entity) {
        stmt.clearBindings();
        if (entity.key != null) {
            stmt.bindString(1, entity.key);
        }
        if (entity.value != null) {
            stmt.bindString(2, entity.value);
        }
    }

    @Override
    public KeyValue readEntity(Cursor cursor, int offset) {
        KeyValue entity = new KeyValue();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KeyValue entity, int offset) {
        entity.key = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.value = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected final String updateKeyAfterInsert(KeyValue entity, long rowId) {
        return entity.key;
    }

    @Override
    public String getKey(KeyValue entity) {
        return entity != null ? entity.key : null;
    }

    @Override
    public boolean hasKey(KeyValue entity) {
        return entity.key != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
