/*
 * greenDAO mapping between RetryRecord and the kwai_retry table, which has five columns and no
 * primary key. bindValues writes a record into an insert or update statement, readEntity builds or
 * refills a record from a cursor row, and the Properties ordinals fix the column order both sides
 * share: type, JSON string, count, create time, extra blob. Because the key type is Void, the key
 * methods return null or false and no row identity is tracked after insert.
 */
package com.kwai.imsdk.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import retry.model.RetryRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import imdao.DaoSession;

public class RetryDatabaseModelDao
  extends AbstractDao<RetryRecord, Void>
{
  public static final String TABLENAME = "kwai_retry";
  
  public RetryDatabaseModelDao(DaoConfig paramDaoConfig)
  {
    super(paramDaoConfig);
  }
  
  public RetryDatabaseModelDao(DaoConfig paramDaoConfig, DaoSession paramDaoSession)
  {
    super(paramDaoConfig, paramDaoSession);
  }
  
  /**
   * Bind indexes are one-based, so index n holds Properties ordinal n-1. clearBindings runs first
   * so a null JSON string or null extra leaves its slot unbound, which SQLite stores as NULL
   * rather than a value left from the previous record.
   */
  public void bindValues(SQLiteStatement paramSQLiteStatement, RetryRecord paramRetryRecord)
  {
    paramSQLiteStatement.clearBindings();
    paramSQLiteStatement.bindLong(1, paramRetryRecord.getRetryType());
    Object localObject = paramRetryRecord.getRetryJsonString();
    if (localObject != null) {
      paramSQLiteStatement.bindString(2, (String)localObject);
    }
    paramSQLiteStatement.bindLong(3, paramRetryRecord.getRetryCount());
    paramSQLiteStatement.bindLong(4, paramRetryRecord.getCreateTime());
    localObject = paramRetryRecord.getExtra();
    if (localObject != null) {
      paramSQLiteStatement.bindBlob(5, (byte[])localObject);
    }
  }
  
  /**
   * Same column layout as the SQLiteStatement overload, for greenDAO's statement wrapper; keep the
   * two in step when columns change.
   */
  public void bindValues(DatabaseStatement paramDatabaseStatement, RetryRecord paramRetryRecord)
  {
    paramDatabaseStatement.clearBindings();
    paramDatabaseStatement.bindLong(1, paramRetryRecord.getRetryType());
    Object localObject = paramRetryRecord.getRetryJsonString();
    if (localObject != null) {
      paramDatabaseStatement.bindString(2, (String)localObject);
    }
    paramDatabaseStatement.bindLong(3, paramRetryRecord.getRetryCount());
    paramDatabaseStatement.bindLong(4, paramRetryRecord.getCreateTime());
    localObject = paramRetryRecord.getExtra();
    if (localObject != null) {
      paramDatabaseStatement.bindBlob(5, (byte[])localObject);
    }
  }
  
  public Void getKey(RetryRecord paramRetryRecord)
  {
    return null;
  }
  
  /**
   * Entities never report a key, matching the Void key type and the null returned by getKey and
   * readKey.
   */
  public boolean hasKey(RetryRecord paramRetryRecord)
  {
    return false;
  }
  
  public final boolean isEntityUpdateable()
  {
    return true;
  }
  
  /**
   * Columns are read at offset plus ordinal, so with offset 0 the JSON string is column 1 and
   * extra is column 4; NULL in those two nullable columns becomes a null field instead of an empty
   * value.
   */
  public RetryRecord readEntity(Cursor paramCursor, int paramInt)
  {
    int jsonColumn = paramInt + 1;
    int extraColumn = paramInt + 4;
    return new RetryRecord(paramCursor.getInt(paramInt + 0), paramCursor.isNull(jsonColumn) ? null : paramCursor.getString(jsonColumn), paramCursor.getInt(paramInt + 2), paramCursor.getLong(paramInt + 3), paramCursor.isNull(extraColumn) ? null : paramCursor.getBlob(extraColumn));
  }
  
  public Void readKey(Cursor paramCursor, int paramInt)
  {
    return null;
  }
  
  /**
   * Refills an existing record in the same column order; the JSON string, create time and extra
   * are set directly on fields, while type and count go through setters.
   */
  public void readEntity(Cursor paramCursor, RetryRecord paramRetryRecord, int paramInt)
  {
    paramRetryRecord.setRetryType(paramCursor.getInt(paramInt + 0));
    int i = paramInt + 1;
    Object localObject;
    if (paramCursor.isNull(i)) {
      localObject = null;
    } else {
      localObject = paramCursor.getString(i);
    }
    paramRetryRecord.retryJsonString = ((String)localObject);
    paramRetryRecord.setRetryCount(paramCursor.getInt(paramInt + 2));
    paramRetryRecord.createTime = paramCursor.getLong(paramInt + 3);
    paramInt += 4;
    byte[] arrayOfByte;
    if (paramCursor.isNull(paramInt))
    {
      arrayOfByte = null;
    }
    else
    {
      arrayOfByte = paramCursor.getBlob(paramInt);
    }
    paramRetryRecord.extra = arrayOfByte;
  }
  
  public Void updateKeyAfterInsert(RetryRecord paramRetryRecord, long paramLong)
  {
    return null;
  }
  
  public static class Properties
  {
    public static final Property CreateTime = new Property(3, Long.TYPE, "createTime", false, "create_time");
    public static final Property Extra = new Property(4, byte[].class, "extra", false, "extra");
    public static final Property RetryCount = new Property(2, Integer.TYPE, "retryCount", false, "retry_count");
    public static final Property RetryJsonString = new Property(1, String.class, "retryJsonString", false, "retry_json_string");
    public static final Property RetryType = new Property(0, Integer.TYPE, "retryType", false, "retry_type");
  }
}
