package com.velbeno.gifshow.log.realtime;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.common.base.Optional;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import env.AppEnvironment;

/** The real-time log database (realtime_log.db) and its DAOs; absent until the app has a context. */
public final class RealTimeReporting {
    private static final String DB_NAME = "realtime_log.db";
    private static final int DB_VERSION = 1;
    private static final RealTimeReporting INSTANCE = new RealTimeReporting();

    private CommentShowDao commentShowDao;
    private OperationDao operationDao;
    private Database db;

    private RealTimeReporting() {
    }

    public static RealTimeReporting getInstance() {
        return INSTANCE;
    }

    public synchronized Optional<CommentShowDao> getCommentShowDao() {
        if (commentShowDao == null) {
            Context context = AppEnvironment.getAppContext();
            if (context == null) {
                return Optional.absent();
            }
            Database db = openDatabase(context);
            DaoConfig config = new DaoConfig(db, CommentShowDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            commentShowDao = new CommentShowDao(config);
        }
        return Optional.of(commentShowDao);
    }

    public synchronized Optional<OperationDao> getOperationDao() {
        if (operationDao == null) {
            Context context = AppEnvironment.getAppContext();
            if (context == null) {
                return Optional.absent();
            }
            DaoConfig config = new DaoConfig(openDatabase(context), OperationDao.class);
            config.initIdentityScope(IdentityScopeType.None);
            operationDao = new OperationDao(config);
        }
        return Optional.of(operationDao);
    }

    private Database openDatabase(Context context) {
        if (db == null) {
            db = new StandardDatabase(new OpenHelper(context).getWritableDatabase());
        }
        return db;
    }

    private static final class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            CommentShowDao.createTable(new StandardDatabase(db), false);
            OperationDao.createTable(new StandardDatabase(db), false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
