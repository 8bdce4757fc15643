// Stands in for the IM SDK's KwaiGroupMemberDao (not served by any registry): greenDAO access for table kwai_group_member,
// one row per member of a group.
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import entity.GroupMember;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import imdao.DaoSession;

public class KwaiGroupMemberDao extends AbstractDao<GroupMember, Void> {
    public static final String TABLENAME = "kwai_group_member";

    public static class Properties {
        public static final Property GroupId = new Property(0, String.class, "mGroupId", false, "group_id");
        public static final Property UserId = new Property(1, String.class, "mUserId", false, "user_id");
        public static final Property AppId = new Property(2, int.class, "mAppId", false, "app_id");
    }

    public KwaiGroupMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"kwai_group_member\" (\"group_id\" TEXT,\"user_id\" TEXT,\"app_id\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupMember entity) {
        stmt.clearBindings();
        if (entity.mGroupId != null) {
            stmt.bindString(1, entity.mGroupId);
        }
        if (entity.mUserId != null) {
            stmt.bindString(2, entity.mUserId);
        }
        stmt.bindLong(3, entity.mAppId);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupMember entity) {
        stmt.clearBindings();
        if (entity.mGroupId != null) {
            stmt.bindString(1, entity.mGroupId);
        }
        if (entity.mUserId != null) {
            stmt.bindString(2, entity.mUserId);
        }
        stmt.bindLong(3, entity.mAppId);
    }

    @Override
    public GroupMember readEntity(Cursor cursor, int offset) {
        GroupMember entity = new GroupMember();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupMember entity, int offset) {
        entity.mGroupId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.mUserId = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.mAppId = cursor.getInt(offset + 2);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected final Void updateKeyAfterInsert(GroupMember entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(GroupMember entity) {
        return null;
    }

    @Override
    public boolean hasKey(GroupMember entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
