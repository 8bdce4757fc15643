/*
 * Maps CommentShow entities to the COMMENT_SHOW SQLite table for greenDAO. Properties gives each
 * column its index and name, and createTable builds the table. The bindValues pair writes an
 * entity into a statement, and readKey and readEntity rebuild values from a cursor row. The row id
 * is the key, and greenDAO returns it through updateKeyAfterInsert.
 */
package com.velbeno.gifshow.log.realtime;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** greenDAO access for table COMMENT_SHOW: columns _id, photo id, exp tag, user id, content. */
public class CommentShowDao extends AbstractDao<CommentShow, Long> {
    public static final String TABLENAME = "COMMENT_SHOW";

    public static class Properties {
        /**
         * Ordinals are 0-based and match the cursor offsets that readEntity uses, while bind
         * positions are 1-based: PhotoId is ordinal 1, read at offset + 1 and bound at position 2.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property PhotoId = new Property(1, String.class, "photoId", false, "PHOTO_ID");
        public static final Property ExpTag = new Property(2, String.class, "expTag", false, "EXP_TAG");
        public static final Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
        public static final Property Content = new Property(4, byte[].class, "content", false, "CONTENT");
    }

    public CommentShowDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so the call does nothing when the table exists; with
        // false, an existing table makes the statement fail.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"COMMENT_SHOW\" ("
                + "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"PHOTO_ID\" TEXT,"
                + "\"EXP_TAG\" TEXT,"
                + "\"USER_ID\" TEXT,"
                + "\"CONTENT\" BLOB);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, CommentShow entity) {
        // greenDAO reuses statements, so bindings are cleared first. A field that is null now is
        // skipped below, stays unbound and is stored as NULL, rather than keeping the previous
        // entity's value.
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        if (entity.getPhotoId() != null) {
            stmt.bindString(2, entity.getPhotoId());
        }
        if (entity.getExpTag() != null) {
            stmt.bindString(3, entity.getExpTag());
        }
        if (entity.getUserId() != null) {
            stmt.bindString(4, entity.getUserId());
        }
        if (entity.getContent() != null) {
            stmt.bindBlob(5, entity.getContent());
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, CommentShow entity) {
        // Wraps the raw SQLiteStatement so both overloads share the binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CommentShow readEntity(Cursor cursor, int offset) {
        // Reads five consecutive columns starting at offset: with offset 0, _id is column 0 and
        // CONTENT is column 4. A null column becomes a null field.
        return new CommentShow(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getBlob(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, CommentShow entity, int offset) {
        CommentShow read = readEntity(cursor, offset);
        entity.setId(read.getId());
    }

    @Override
    protected Long updateKeyAfterInsert(CommentShow entity, long rowId) {
        // Puts the assigned row id on the entity so later getKey and hasKey calls see it.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentShow entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(CommentShow entity) {
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
