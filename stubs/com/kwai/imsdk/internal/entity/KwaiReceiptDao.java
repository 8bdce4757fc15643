// Stands in for the IM SDK's KwaiReceiptDao (not served by any registry): greenDAO access for table kwai_receipt,
// the read position (message seq) of a conversation.
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import imdao.DaoSession;

public class KwaiReceiptDao extends AbstractDao<KwaiReceipt, Void> {
    public static final String TABLENAME = "kwai_receipt";

    public static class Properties {
        public static final Property Target = new Property(0, String.class, "target", false, "target");
        public static final Property TargetType = new Property(1, int.class, "targetType", false, "target_type");
        public static final Property Seq = new Property(2, long.class, "seq", false, "seq");
    }

    public KwaiReceiptDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"kwai_receipt\" (\"target\" TEXT,\"target_type\" INTEGER NOT NULL,\"seq\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KwaiReceipt entity) {
        stmt.clearBindings();
        if (entity.target != null) {
            stmt.bindString(1, entity.target);
        }
        stmt.bindLong(2, entity.targetType);
        stmt.bindLong(3, entity.seq);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KwaiReceipt entity) {
        stmt.clearBindings();
        if (entity.target != null) {
            stmt.bindString(1, entity.target);
        }
        stmt.bindLong(2, entity.targetType);
        stmt.bindLong(3, entity.seq);
    }

    @Override
    public KwaiReceipt readEntity(Cursor cursor, int offset) {
        KwaiReceipt entity = new KwaiReceipt();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KwaiReceipt entity, int offset) {
        entity.target = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.targetType = cursor.getInt(offset + 1);
        entity.seq = cursor.getLong(offset + 2);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected final Void updateKeyAfterInsert(KwaiReceipt entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(KwaiReceipt entity) {
        return null;
    }

    @Override
    public boolean hasKey(KwaiReceipt entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
