/*
 * Per-biz-type holder of the IM database. INSTANCES builds instances through create(bizType), and
 * getInstance looks one up. Each instance opens a DaoMaster and DaoSession on a file named from
 * its biz type and the current user key. Every DAO getter, rawQuery and updateRows call goes
 * through getSession(getCurrentUserKey()). So after the current user changes, the next call opens
 * the new user's file and closes the old one. mDaoConmaster, mDaoSession and dbName are shared
 * state, guarded by both the instance monitor and lock.
 */
package mitedex;

import account.CurrentUser;

import android.database.Cursor;
import android.database.SQLException;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.SignalClient;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.data.RetryDatabaseModelDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.model.tag.KwaiIMConversationTagDao;
import com.kwai.imsdk.msg.KwaiMsgDao;

import io.reactivex.Observable;

import imdao.DaoMaster;
import imdao.DaoSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import util.StringUtils;

public class UserImDatabase {
    public static final BizDispatcher<UserImDatabase> INSTANCES = new BizDispatcher<UserImDatabase>() {
        @Override
        public UserImDatabase create(String bizType) {
            return new UserImDatabase(bizType);
        }
    };
    /**
     * Name of the file currently open; getSession compares it with a freshly built name to detect
     * a user switch.
     */
    public String dbName;
    public final Object lock = new Object();
    public DaoMaster mDaoConmaster;
    public DaoSession mDaoSession;
    /**
     * Holds the biz type given to the constructor, used as the prefix part of the file name.
     */
    public final String userId;

    /**
     * The user key that decides which file getSession opens.
     */
    public static String getCurrentUserKey() {
        return StringUtils.emptyIfNull(CurrentUser.getUserId());
    }

    public KwaiConversationDao getConversationDao() {
        return getSession(getCurrentUserKey()).kwaiConversationDao;
    }

    public String getDbName() {
        return this.dbName;
    }

    public KwaiGroupInfoDao getGroupInfoDao() {
        return getSession(getCurrentUserKey()).kwaiGroupInfoDao;
    }

    public KwaiGroupMemberDao getGroupMemberDao() {
        return getSession(getCurrentUserKey()).kwaiGroupMemberDao;
    }

    public KwaiIMConversationTagDao getConversationTagDao() {
        return getSession(getCurrentUserKey()).kwaiIMConversationTagDao;
    }

    public KwaiMsgDao getMsgDao() {
        return getSession(getCurrentUserKey()).getKwaiMsgDao();
    }

    public KwaiReceiptDao getReceiptDao() {
        return getSession(getCurrentUserKey()).kwaiReceiptDao;
    }

    public RetryDatabaseModelDao getRetryDao() {
        return getSession(getCurrentUserKey()).retryDatabaseModelDao;
    }

    /**
     * Rebuilds the name on every call. If nothing is open, or the name differs from dbName (user
     * key "1" changing to "2", say), it opens the new file. Otherwise it returns the cached
     * session.
     */
    public synchronized DaoSession getSession(String userKey) {
        String buildName = TableNameBuilder.buildName(this.userId, "imsdk.db", userKey);
        synchronized (this.lock) {
            if (this.mDaoConmaster == null || this.mDaoSession == null || !StringUtils.isEqual(buildName, this.dbName)) {
                // The new database is opened before the old one is closed, so if opening throws,
                // the previous master, session and dbName stay in place.
                DaoMaster daoMaster = new DaoMaster(new imdb.ImDbOpenHelper(SignalClient.getInstance().getContext(), buildName).getWritableDatabase());
                if (this.mDaoConmaster != null) {
                    this.mDaoConmaster.getDatabase().close();
                }
                this.mDaoConmaster = daoMaster;
                this.dbName = buildName;
                this.mDaoSession = daoMaster.newSession();
            } else if (this.mDaoSession == null) {
                this.mDaoSession = this.mDaoConmaster.newSession();
            }
            return this.mDaoSession;
        }
    }

    /**
     * userId must be set before getSession, because the file name is built from it; the database
     * is opened at construction.
     */
    public UserImDatabase(String bizType) {
        this.userId = bizType;
        this.mDaoSession = getSession(getCurrentUserKey());
    }

    public static UserImDatabase getInstance(String bizType) {
        return INSTANCES.get(bizType);
    }

    public Cursor rawQuery(String sql, String[] selectionArgs) {
        return getSession(getCurrentUserKey()).getDatabase().rawQuery(sql, selectionArgs);
    }

    /**
     * Joins each key as "key=?" with commas and binds the map values, then the WHERE arguments.
     * For example, {name:"x", age:"3"} with "id=?" and {"7"} gives "SET name=?,age=? WHERE id=?"
     * bound to [x,3,7]. Keys and values are read from the same map, so their orders line up. An
     * empty map yields an empty SET clause, which the database rejects with SQLException.
     */
    public void updateRows(String tableName, Map<String, String> whereValues, String whereClause, String[] whereArgs) throws SQLException {
        // blockingGet runs the mapping synchronously on the calling thread.
        String setClause = util.CollectionUtils.join((Collection) Observable.fromIterable(whereValues.entrySet()).map(EntryAttributeMapper.INSTANCE).toList().blockingGet(), ",");
        // SET values come first in the statement, then the WHERE arguments
        List<Object> bindArgs = new ArrayList<>(whereValues.values());
        if (whereArgs != null) {
            bindArgs.addAll(Arrays.asList(whereArgs));
        }
        getSession(getCurrentUserKey()).getDatabase().execSQL("UPDATE " + tableName + " SET " + setClause + " WHERE " + whereClause, bindArgs.toArray());
    }
}
