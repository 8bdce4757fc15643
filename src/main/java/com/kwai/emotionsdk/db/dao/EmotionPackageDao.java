/*
 * Maps EmotionPackage objects to and from the 16 columns of the EMOTION_PACKAGE table for
 * greenDAO, keyed by the text id M_ID. Writes go through bindValues, which binds the 14 text
 * fields by position and the two int fields separately. Reads go through readEntity, which fills
 * the fields from the cursor in the same column order, starting at the given offset. The order in
 * Properties, texts and readEntity must stay the same, since each relies on the positions of the
 * others.
 */
package com.kwai.emotionsdk.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import emotion.db.EmotionDaoSession;
import emotionmodel.EmotionPackage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access for table EMOTION_PACKAGE (created by EmotionDaoMaster.EmotionDbOpenHelper),
 * keyed by the text id M_ID.
 */
public class EmotionPackageDao extends AbstractDao<EmotionPackage, String> {
    public static final String TABLENAME = "EMOTION_PACKAGE";

    public static class Properties {
        /**
         * Ordinal 0 marks the primary key; for each column, the ordinal plus one is its statement
         * parameter index and the ordinal plus the cursor offset is the column it is read from.
         */
        public static final Property MId = new Property(0, String.class, "mId", true, "M_ID");
        public static final Property MName = new Property(1, String.class, "mName", false, "M_NAME");
        public static final Property MIntroduction = new Property(2, String.class, "mIntroduction", false, "M_INTRODUCTION");
        public static final Property MDescription = new Property(3, String.class, "mDescription", false, "M_DESCRIPTION");
        public static final Property MType = new Property(4, int.class, "mType", false, "M_TYPE");
        public static final Property MStyle = new Property(5, String.class, "mStyle", false, "M_STYLE");
        public static final Property MPackageImageSmallUrl = new Property(6, String.class, "mPackageImageSmallUrl", false, "M_PACKAGE_IMAGE_SMALL_URL");
        public static final Property MPackageImageSmallUrlDarkMode = new Property(7, String.class, "mPackageImageSmallUrlDarkMode", false, "M_PACKAGE_IMAGE_SMALL_URL_DARK_MODE");
        public static final Property MPackageImageMiddleUrl = new Property(8, String.class, "mPackageImageMiddleUrl", false, "M_PACKAGE_IMAGE_MIDDLE_URL");
        public static final Property MPackageBannerUrl = new Property(9, String.class, "mPackageBannerUrl", false, "M_PACKAGE_BANNER_URL");
        public static final Property MPackageImageBigUrl = new Property(10, String.class, "mPackageImageBigUrl", false, "M_PACKAGE_IMAGE_BIG_URL");
        public static final Property MPackageDownloadUrl = new Property(11, String.class, "mPackageDownloadUrl", false, "M_PACKAGE_DOWNLOAD_URL");
        public static final Property MEmotionAuthor = new Property(12, String.class, "mEmotionAuthor", false, "M_EMOTION_AUTHOR");
        public static final Property MEmotions = new Property(13, String.class, "mEmotions", false, "M_EMOTIONS");
        public static final Property MExtraInfo = new Property(14, String.class, "mExtraInfo", false, "M_EXTRA_INFO");
        public static final Property MEmotionPackageVersion = new Property(15, int.class, "mEmotionPackageVersion", false, "M_EMOTION_PACKAGE_VERSION");
    }

    public EmotionPackageDao(DaoConfig config, EmotionDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Lists the values in column order; slot 4 is null because column 5 (M_TYPE) holds an int and
     * is bound by bindLong after the loop.
     */
    private static String[] texts(EmotionPackage entity) {
        return new String[] {entity.mId, entity.mName, entity.mIntroduction, entity.mDescription, null,
                entity.mStyle, entity.mPackageImageSmallUrl, entity.mPackageImageSmallUrlDarkMode,
                entity.mPackageImageMiddleUrl, entity.mPackageBannerUrl, entity.mPackageImageBigUrl,
                entity.mPackageDownloadUrl, entity.mEmotionAuthor, entity.mEmotions, entity.mExtraInfo};
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, EmotionPackage entity) {
        // Clearing first leaves every parameter NULL, so a null text field, skipped by the loop
        // below, is stored as NULL rather than keeping a value from an earlier row.
        stmt.clearBindings();
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        // Bound after the loop: mType goes to parameter 5 (slot 4 of texts) and the version to
        // parameter 16, one past the 15 slots of texts.
        stmt.bindLong(5, entity.mType);
        stmt.bindLong(16, entity.mEmotionPackageVersion);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, EmotionPackage entity) {
        // Same binding as the DatabaseStatement form above, for the platform SQLiteStatement; the
        // two must be changed together.
        stmt.clearBindings();
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 1, texts[i]);
            }
        }
        stmt.bindLong(5, entity.mType);
        stmt.bindLong(16, entity.mEmotionPackageVersion);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at offset; a NULL id reads as null.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public EmotionPackage readEntity(Cursor cursor, int offset) {
        EmotionPackage entity = new EmotionPackage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public void readEntity(Cursor cursor, EmotionPackage entity, int offset) {
        entity.mId = text(cursor, offset);
        entity.mName = text(cursor, offset + 1);
        entity.mIntroduction = text(cursor, offset + 2);
        entity.mDescription = text(cursor, offset + 3);
        // The two int columns, at offset + 4 and offset + 15, are read without the null check the
        // text columns get.
        entity.mType = cursor.getInt(offset + 4);
        entity.mStyle = text(cursor, offset + 5);
        entity.mPackageImageSmallUrl = text(cursor, offset + 6);
        entity.mPackageImageSmallUrlDarkMode = text(cursor, offset + 7);
        entity.mPackageImageMiddleUrl = text(cursor, offset + 8);
        entity.mPackageBannerUrl = text(cursor, offset + 9);
        entity.mPackageImageBigUrl = text(cursor, offset + 10);
        entity.mPackageDownloadUrl = text(cursor, offset + 11);
        entity.mEmotionAuthor = text(cursor, offset + 12);
        entity.mEmotions = text(cursor, offset + 13);
        entity.mExtraInfo = text(cursor, offset + 14);
        entity.mEmotionPackageVersion = cursor.getInt(offset + 15);
    }

    @Override
    protected String updateKeyAfterInsert(EmotionPackage entity, long rowId) {
        // The key is the text id, not the SQLite row id, so the entity's own mId is returned
        // whatever rowId is.
        return entity.mId;
    }

    @Override
    public String getKey(EmotionPackage entity) {
        return entity != null ? entity.mId : null;
    }

    @Override
    public boolean hasKey(EmotionPackage entity) {
        // An entity with a null id counts as having no key; unlike getKey, this expects a non-null
        // entity.
        return entity.mId != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
