/*
 * Room data access for the yoda_biz_info table. Writes go through an EntityInsertionAdapter whose
 * INSERT OR REPLACE statement binds six values in column order, turning data and launchOptions
 * into text. Reads find each column by name and rebuild BizInfo objects, passing the stored text
 * back through DataConverter.toData and LaunchOptionsConverter.toLaunchModel. Both writes run
 * inside a transaction that is committed only when the statement returns normally. Each method
 * first asserts that no suspending transaction is open. Every method and the row binder first
 * offer their arguments to PatchProxy and return early when it handles the call.
 */
package app.yoda.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.EntityInsertionAdapter;

import vh2.DataConverter;
import webutils.GsonUtil2;
import vh2.LaunchOptionsConverter;

public final class BizInfoDaoImpl implements BizInfoDao {
    /**
     * The converters are called directly when reading; the write path only hands them to
     * PatchProxy and otherwise serializes inline.
     */
    public DataConverter dataConverter;
    public LaunchOptionsConverter launchOptionsConverter;
    public RoomDatabase database;
    public EntityInsertionAdapter<BizInfo> insertionAdapter;

    public BizInfoDaoImpl(RoomDatabase roomDatabase) {
        // All four fields are assigned only when the hook does not handle construction.
        if (!PatchProxy.applyVoidOneRefs(roomDatabase, this, BizInfoDaoImpl.class, "1")) {
            this.dataConverter = new DataConverter();
            this.launchOptionsConverter = new LaunchOptionsConverter();
            this.database = roomDatabase;
            this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
                @Override
                public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
                    BizInfo bizInfo = (BizInfo) entity;
                    if (!PatchProxy.applyVoidTwoRefs(statement, bizInfo, this, getClass(), "1")) {
                        // Bind indexes 1 to 6 follow the column list in createQuery: bizName,
                        // version, url, data, launchOptions, bizId; a null string binds SQL NULL.
                        String bizName = bizInfo.bizName;
                        if (bizName == null) {
                            statement.bindNull(1);
                        } else {
                            statement.bindString(1, bizName);
                        }
                        // The int version is widened to long, because bindLong is the statement's
                        // only integer binding.
                        statement.bindLong(2, bizInfo.version);
                        String url = bizInfo.url;
                        if (url == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, url);
                        }
                        // Data is stored as is when already a string, else as JSON
                        DataConverter converter = BizInfoDaoImpl.this.dataConverter;
                        Object data = bizInfo.data;
                        // A hook result replaces the whole conversion and is bound as the data
                        // text.
                        Object dataResult = PatchProxy.applyOneRefs(data, converter, DataConverter.class, "2");
                        String dataJson;
                        if (dataResult != PatchProxyResult.class) {
                            dataJson = (String) dataResult;
                        } else if (data instanceof String) {
                            dataJson = (String) data;
                        } else {
                            // Starts as the empty string so that a failing toJson still binds
                            // empty text; a null from toJson binds SQL NULL below.
                            dataJson = "";
                            try {
                                dataJson = GsonUtil2.toJson(data);
                            } catch (Throwable e) {
                                // keep the empty string
                            }
                        }
                        if (dataJson == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, dataJson);
                        }
                        LaunchOptionsConverter optionsConverter = BizInfoDaoImpl.this.launchOptionsConverter;
                        Object launchOptions = bizInfo.launchOptions;
                        Object launchResult = PatchProxy.applyOneRefs(launchOptions, optionsConverter, LaunchOptionsConverter.class, "2");
                        String launchJson;
                        if (launchResult != PatchProxyResult.class) {
                            launchJson = (String) launchResult;
                        } else {
                            launchJson = "{}";
                            // A null launchOptions is replaced by the string "{}" before
                            // serialization, and launchJson keeps "{}" if toJson throws.
                            Object source = launchOptions == null ? "{}" : launchOptions;
                            try {
                                launchJson = GsonUtil2.toJson(source);
                            } catch (Throwable e) {
                                // keep the empty JSON object
                            }
                        }
                        if (launchJson == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, launchJson);
                        }
                        // bizId is bound last because it comes last in the VALUES list.
                        String bizId = bizInfo.bizId;
                        if (bizId == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindString(6, bizId);
                        }
                    }
                }

                @Override
                public String createQuery() {
                    // With OR REPLACE, SQLite settles a uniqueness conflict by deleting the
                    // existing row and inserting the new one, not by failing.
                    return "INSERT OR REPLACE INTO `yoda_biz_info` (`bizName`,`version`,`url`,`data`,`launchOptions`,`bizId`) VALUES (?,?,?,?,?,?)";
                }
            };
        }
    }

    @Override
    public BizInfo getByBizId(String bizId) {
        Object result = PatchProxy.applyOneRefs(bizId, this, BizInfoDaoImpl.class, "4");
        if (result != PatchProxyResult.class) {
            return (BizInfo) result;
        }
        // Pooled query sized for one argument, which release in the finally block returns to the
        // pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from yoda_biz_info where bizId = ?", 1);
        if (bizId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, bizId);
        }
        this.database.assertNotSuspendingTransaction();
        // false tells Room not to copy the cursor, and null passes no cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            // Columns are found by name, so the mapping does not depend on their order in the
            // table; a missing column throws.
            int bizNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bizName");
            int versionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int dataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int launchOptionsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "launchOptions");
            int bizIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bizId");
            BizInfo bizInfo = null;
            // Only the first matching row is read; with no match the method returns null.
            if (cursor.moveToFirst()) {
                String string = cursor.getString(bizIdIndex);
                BizInfo bizInfo2 = new BizInfo(string);
                bizInfo2.bizName = cursor.getString(bizNameIndex);
                bizInfo2.version = cursor.getInt(versionIndex);
                bizInfo2.url = cursor.getString(urlIndex);
                bizInfo2.data = this.dataConverter.toData(cursor.getString(dataIndex));
                bizInfo2.launchOptions = this.launchOptionsConverter.toLaunchModel(cursor.getString(launchOptionsIndex));
                bizInfo = bizInfo2;
            }
            return bizInfo;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<BizInfo> getAll() {
        Object result = PatchProxy.apply(this, BizInfoDaoImpl.class, "3");
        if (result != PatchProxyResult.class) {
            return (List) result;
        }
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from yoda_biz_info", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, query, false, null);
        try {
            int bizNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bizName");
            int versionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int urlIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int dataIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "data");
            int launchOptionsIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "launchOptions");
            int bizIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bizId");
            // Presized to the row count; an empty table yields an empty list, never null.
            ArrayList<BizInfo> arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (cursor.moveToNext()) {
                String string = cursor.getString(bizIdIndex);
                BizInfo bizInfo = new BizInfo(string);
                bizInfo.bizName = cursor.getString(bizNameIndex);
                bizInfo.version = cursor.getInt(versionIndex);
                bizInfo.url = cursor.getString(urlIndex);
                bizInfo.data = this.dataConverter.toData(cursor.getString(dataIndex));
                bizInfo.launchOptions = this.launchOptionsConverter.toLaunchModel(cursor.getString(launchOptionsIndex));
                arrayList.add(bizInfo);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insertAll(List<BizInfo> list) {
        if (!PatchProxy.applyVoidOneRefs(list, this, BizInfoDaoImpl.class, "2")) {
            this.database.assertNotSuspendingTransaction();
            this.database.beginTransaction();
            try {
                // All rows pass through insert in one call. endTransaction in the finally block
                // runs even when insert throws, and setTransactionSuccessful is reached only when
                // insert returns normally.
                this.insertionAdapter.insert(list);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        }
    }

    @Override
    public void deleteByBizIds(List<String> list) {
        if (!PatchProxy.applyVoidOneRefs(list, this, BizInfoDaoImpl.class, "5")) {
            this.database.assertNotSuspendingTransaction();
            StringBuilder builder = androidx.room.util.StringUtil.newStringBuilder();
            // For ids a and b, the SQL becomes delete from yoda_biz_info where bizId in (?,?), and
            // the ids bind at indexes 1 and 2.
            builder.append("delete from yoda_biz_info where bizId in (");
            // One placeholder per id
            androidx.room.util.StringUtil.appendPlaceholders(builder, list.size());
            builder.append(")");
            String sql = builder.toString();
            // The statement is compiled and bound before the transaction begins; only its
            // execution runs inside the transaction.
            androidx.sqlite.db.SupportSQLiteStatement statement = this.database.compileStatement(sql);
            int index = 1;
            for (String next : list) {
                if (next == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindString(index, next);
                }
                index++;
            }
            this.database.beginTransaction();
            try {
                // The deleted-row count is discarded; ids with no matching row simply delete
                // nothing.
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        }
    }
}
