// Stands in for the IM SDK's KwaiGroupInfoDao (not served by any registry): greenDAO access for table kwai_group_info,
// one row per group, keyed by its id, with the member status and join permission.
package com.kwai.imsdk.internal.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import entity.GroupInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import imdao.DaoSession;

public class KwaiGroupInfoDao extends AbstractDao<GroupInfo, String> {
    public static final String TABLENAME = "kwai_group_info";

    public static class Properties {
        public static final Property GroupId = new Property(0, String.class, "mGroupId", true, "group_id");
        public static final Property AppId = new Property(1, int.class, "mAppId", false, "app_id");
        public static final Property MemberStatus = new Property(2, int.class, "mMemberStatus", false, "member_status");
        public static final Property JoinPermission = new Property(3, int.class, "mJoinPermission", false, "join_permission");
    }

    public KwaiGroupInfoDao(DaoConfig config) {
        super(config);
    }

    public KwaiGroupInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"kwai_group_info\" (\"group_id\" TEXT PRIMARY KEY NOT NULL,\"app_id\" INTEGER NOT NULL,\"member_status\" INTEGER NOT NULL,\"join_permission\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupInfo entity) {
        stmt.clearBindings();
        if (entity.mGroupId != null) {
            stmt.bindString(1, entity.mGroupId);
        }
        stmt.bindLong(2, entity.mAppId);
        stmt.bindLong(3, entity.mMemberStatus);
        stmt.bindLong(4, entity.mJoinPermission);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupInfo entity) {
        stmt.clearBindings();
        if (entity.mGroupId != null) {
            stmt.bindString(1, entity.mGroupId);
        }
        stmt.bindLong(2, entity.mAppId);
        stmt.bindLong(3, entity.mMemberStatus);
        stmt.bindLong(4, entity.mJoinPermission);
    }

    @Override
    public GroupInfo readEntity(Cursor cursor, int offset) {
        GroupInfo entity = new GroupInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GroupInfo entity, int offset) {
        entity.mGroupId = cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
        entity.mAppId = cursor.getInt(offset + 1);
        entity.mMemberStatus = cursor.getInt(offset + 2);
        entity.mJoinPermission = cursor.getInt(offset + 3);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    protected final String updateKeyAfterInsert(GroupInfo entity, long rowId) {
        return entity.mGroupId;
    }

    @Override
    public String getKey(GroupInfo entity) {
        return entity != null ? entity.mGroupId : null;
    }

    @Override
    public boolean hasKey(GroupInfo entity) {
        return entity.mGroupId != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
