// Stands in for the IM SDK's KwaiIMConversationTagDao (not served by any registry): greenDAO access for table kwai_conversation_tag,
// the tags set on a conversation.
package com.kwai.imsdk.model.tag;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import imdao.DaoSession;

public class KwaiIMConversationTagDao extends AbstractDao<KwaiIMConversationTag, Void> {
    public static final String TABLENAME = "kwai_conversation_tag";

    public static class Properties {
        public static final Property Target = new Property(0, String.class, "target", false, "target");
        public static final Property TargetType = new Property(1, int.class, "targetType", false, "target_type");
        public static final Property TagId = new Property(2, String.class, "tagId", false, "tag_id");
    }

    public KwaiIMConversationTagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"kwai_conversation_tag\" (\"target\" TEXT,\"target_type\" INTEGER NOT NULL,\"tag_id\" TEXT);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, KwaiIMConversationTag entity) {
        stmt.clearBindings();
        if (entity.target != null) {
            stmt.bindString(1, entity.target);
        }
        stmt.bindLong(2, entity.targetType);
        if (entity.tagId != null) {
            stmt.bindString(3, entity.tagId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, KwaiIMConversationTag entity) {
        stmt.clearBindings();
        if (entity.target != null) {
            stmt.bindString(1, entity.target);
        }
        stmt.bindLong(2, entity.targetType);
        if (entity.tagId != null) {
            stmt.bindString(3, entity.tagId);
        }
    }

    @Override
    public KwaiIMConversationTag readEntity(Cursor cursor, int offset) {
        KwaiIMConversationTag entity = new KwaiIMConversationTag();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, KwaiIMConversationTag entity, int offset) {
        entity.target = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.targetType = cursor.getInt(offset + 1);
        entity.tagId = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected final Void updateKeyAfterInsert(KwaiIMConversationTag entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(KwaiIMConversationTag entity) {
        return null;
    }

    @Override
    public boolean hasKey(KwaiIMConversationTag entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
