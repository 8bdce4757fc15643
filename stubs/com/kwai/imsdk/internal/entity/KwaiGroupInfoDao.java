// Stands in for the IM SDK's KwaiGroupInfoDao (not served by any registry): greenDAO access for table kwai_group_info,
// one row per group, keyed by its id, with the member status and join permission, and the group's
// name, owner, status, setting and permission and this user's top, mute, notify and alias settings for it.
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
        public static final Property GroupName = new Property(4, String.class, "mGroupName", false, "group_name");
        public static final Property GroupStatus = new Property(5, int.class, "mGroupStatus", false, "group_status");
        public static final Property Setting = new Property(6, int.class, "mSetting", false, "setting");
        public static final Property Top = new Property(7, boolean.class, "mTop", false, "top");
        public static final Property Mute = new Property(8, boolean.class, "mMute", false, "mute");
        public static final Property Notify = new Property(9, boolean.class, "mNotify", false, "notify");
        public static final Property Alias = new Property(10, String.class, "mAlias", false, "alias");
        public static final Property Permission = new Property(11, String.class, "mPermission", false, "permission");
        public static final Property PermissionSeq = new Property(12, long.class, "mPermissionSeq", false, "permission_seq");
        public static final Property OwnerId = new Property(13, String.class, "mOwnerId", false, "owner_id");
    }

    public KwaiGroupInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"kwai_group_info\" (\"group_id\" TEXT PRIMARY KEY NOT NULL,\"app_id\" INTEGER NOT NULL,\"member_status\" INTEGER NOT NULL,\"join_permission\" INTEGER NOT NULL,\"group_name\" TEXT,\"group_status\" INTEGER NOT NULL,\"setting\" INTEGER NOT NULL,\"top\" INTEGER NOT NULL,\"mute\" INTEGER NOT NULL,\"notify\" INTEGER NOT NULL,\"alias\" TEXT,\"permission\" TEXT,\"permission_seq\" INTEGER NOT NULL,\"owner_id\" TEXT);");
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
        if (entity.mGroupName != null) {
            stmt.bindString(5, entity.mGroupName);
        }
        stmt.bindLong(6, entity.mGroupStatus);
        stmt.bindLong(7, entity.mSetting);
        stmt.bindLong(8, entity.mTop ? 1L : 0L);
        stmt.bindLong(9, entity.mMute ? 1L : 0L);
        stmt.bindLong(10, entity.mNotify ? 1L : 0L);
        if (entity.mAlias != null) {
            stmt.bindString(11, entity.mAlias);
        }
        if (entity.mPermission != null) {
            stmt.bindString(12, entity.mPermission);
        }
        stmt.bindLong(13, entity.mPermissionSeq);
        if (entity.mOwnerId != null) {
            stmt.bindString(14, entity.mOwnerId);
        }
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
        if (entity.mGroupName != null) {
            stmt.bindString(5, entity.mGroupName);
        }
        stmt.bindLong(6, entity.mGroupStatus);
        stmt.bindLong(7, entity.mSetting);
        stmt.bindLong(8, entity.mTop ? 1L : 0L);
        stmt.bindLong(9, entity.mMute ? 1L : 0L);
        stmt.bindLong(10, entity.mNotify ? 1L : 0L);
        if (entity.mAlias != null) {
            stmt.bindString(11, entity.mAlias);
        }
        if (entity.mPermission != null) {
            stmt.bindString(12, entity.mPermission);
        }
        stmt.bindLong(13, entity.mPermissionSeq);
        if (entity.mOwnerId != null) {
            stmt.bindString(14, entity.mOwnerId);
        }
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
        entity.mGroupName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.mGroupStatus = cursor.getInt(offset + 5);
        entity.mSetting = cursor.getInt(offset + 6);
        entity.mTop = cursor.getShort(offset + 7) != 0;
        entity.mMute = cursor.getShort(offset + 8) != 0;
        entity.mNotify = cursor.getShort(offset + 9) != 0;
        entity.mAlias = cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10);
        entity.mPermission = cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11);
        entity.mPermissionSeq = cursor.getLong(offset + 12);
        entity.mOwnerId = cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13);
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
