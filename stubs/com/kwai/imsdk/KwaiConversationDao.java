// Stands in for the IM SDK's KwaiConversationDao (not served by any registry): greenDAO access for table kwai_conversation,
// one row per conversation (target and its type).
package com.kwai.imsdk;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import imdao.DaoSession;

/**
 * Maps KwaiConversation to the two columns of kwai_conversation: target is nullable TEXT and is
 * left unbound when null, so the column stays NULL; target_type is an int. Rows carry no key, so
 * readKey and getKey give null and hasKey is false.
 */
public class KwaiConversationDao extends AbstractDao<KwaiConversation, Void> {
    public static final String TABLENAME = "kwai_conversation";

    public static class Properties {
        public static final Property Target = new Property(0, String.class, "target", false, "target");
        public static final Property TargetType = new Property(1, int.class, "targetType", false, "target_type");
    }

    public KwaiConversationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"kwai_conversation\" (\"target\" TEXT,\"target_type\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KwaiConversation entity) {
        stmt.clearBindings();
        if (entity.target != null) {
            stmt.bindString(1, entity.target);
        }
        stmt.bindLong(2, entity.targetType);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KwaiConversation entity) {
        stmt.clearBindings();
        if (entity.target != null) {
            stmt.bindString(1, entity.target);
        }
        stmt.bindLong(2, entity.targetType);
    }

    @Override
    public KwaiConversation readEntity(Cursor cursor, int offset) {
        KwaiConversation entity = new KwaiConversation();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KwaiConversation entity, int offset) {
        entity.target = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.targetType = cursor.getInt(offset + 1);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected final Void updateKeyAfterInsert(KwaiConversation entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(KwaiConversation entity) {
        return null;
    }

    @Override
    public boolean hasKey(KwaiConversation entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
