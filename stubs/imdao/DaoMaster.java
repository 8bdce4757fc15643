// Stands in for the IM SDK's greenDAO master (not served by any registry): schema version 1 of the
// per-user IM database, with the tables of every DAO that DaoSession hands out.
package imdao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.data.RetryDatabaseModelDao;
import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.model.tag.KwaiIMConversationTagDao;
import com.kwai.imsdk.msg.KwaiMsgDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Registers eight DAO classes at schema version 1 and builds DaoSessions over them, by default
 * with a per-session identity scope. OpenHelper creates the tables on a file's first open: seven
 * through each DAO's own createTable, and the retry table through a literal CREATE statement.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        KwaiConversationDao.createTable(db, ifNotExists);
        KwaiGroupInfoDao.createTable(db, ifNotExists);
        KwaiGroupMemberDao.createTable(db, ifNotExists);
        KwaiIMConversationTagDao.createTable(db, ifNotExists);
        KwaiMsgDao.createTable(db, ifNotExists);
        KwaiReceiptDao.createTable(db, ifNotExists);
        KeyValueDao.createTable(db, ifNotExists);
        // Columns in RetryDatabaseModelDao's bind order.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + RetryDatabaseModelDao.TABLENAME
                + "\" (\"retry_type\" INTEGER NOT NULL,\"retry_json_string\" TEXT,\"retry_count\" INTEGER NOT NULL,"
                + "\"create_time\" INTEGER NOT NULL,\"extra\" BLOB);");
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(KwaiConversationDao.class);
        registerDaoClass(KwaiGroupInfoDao.class);
        registerDaoClass(KwaiGroupMemberDao.class);
        registerDaoClass(KwaiIMConversationTagDao.class);
        registerDaoClass(KwaiMsgDao.class);
        registerDaoClass(KwaiReceiptDao.class);
        registerDaoClass(KeyValueDao.class);
        registerDaoClass(RetryDatabaseModelDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
