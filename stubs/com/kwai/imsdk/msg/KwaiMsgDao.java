// Stands in for the IM SDK's KwaiMsgDao (not served by any registry): greenDAO access for table kwai_message,
// the messages of a conversation by seq.
package com.kwai.imsdk.msg;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import imdao.DaoSession;

public class KwaiMsgDao extends AbstractDao<KwaiMsg, Void> {
    public static final String TABLENAME = "kwai_message";

    public static class Properties {
        public static final Property Target = new Property(0, String.class, "target", false, "target");
        public static final Property TargetType = new Property(1, int.class, "targetType", false, "target_type");
        public static final Property Seq = new Property(2, long.class, "seq", false, "seq");
    }

    public KwaiMsgDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"kwai_message\" (\"target\" TEXT,\"target_type\" INTEGER NOT NULL,\"seq\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KwaiMsg entity) {
        stmt.clearBindings();
        if (entity.target != null) {
            stmt.bindString(1, entity.target);
        }
        stmt.bindLong(2, entity.targetType);
        stmt.bindLong(3, entity.seq);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KwaiMsg entity) {
        stmt.clearBindings();
        if (entity.target != null) {
            stmt.bindString(1, entity.target);
        }
        stmt.bindLong(2, entity.targetType);
        stmt.bindLong(3, entity.seq);
    }

    @Override
    public KwaiMsg readEntity(Cursor cursor, int offset) {
        KwaiMsg entity = new KwaiMsg();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KwaiMsg entity, int offset) {
        entity.target = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.targetType = cursor.getInt(offset + 1);
        entity.seq = cursor.getLong(offset + 2);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected final Void updateKeyAfterInsert(KwaiMsg entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(KwaiMsg entity) {
        return null;
    }

    @Override
    public boolean hasKey(KwaiMsg entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
