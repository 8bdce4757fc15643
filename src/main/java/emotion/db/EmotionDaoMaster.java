/*
 * greenDAO master for the emotion database at schema version 5, with EmotionPackageDao registered
 * in the constructor. Sessions it creates share its daoConfigMap. The nested open helper creates
 * the EMOTION_PACKAGE table when the database is first created, and dropAllTables removes it. Each
 * step first offers the call to a PatchProxy hook and skips the default SQL or object when the
 * hook handles it.
 */
package emotion.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.kwai.emotionsdk.db.dao.EmotionPackageDao;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class EmotionDaoMaster extends AbstractDaoMaster {

  public static void dropAllTables(Database db, boolean ifExists) {
    if(PatchProxy.applyVoidObjectBoolean(EmotionDaoMaster.class, "2", null, db, ifExists)){
      return;
    }
    if(!PatchProxy.applyVoidObjectBoolean(EmotionPackageDao.class, "4", null, db, ifExists)){
      // With ifExists true the statement includes IF EXISTS, so it succeeds when the table is
      // absent. With false, SQLite raises an error for a missing table.
      db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMOTION_PACKAGE\"");
    }
  }

  public static abstract class EmotionDbOpenHelper extends DatabaseOpenHelper {
    public EmotionDbOpenHelper(Context context, String name) {
      // Passes schema version 5, the same number the master constructor gives AbstractDaoMaster.
      super(context, name, 5);
    }

    @Override
    public void onCreate(Database db) {
      if(PatchProxy.applyVoidOneRefs(db, this, EmotionDbOpenHelper.class, "1")){
        return;
      }
      // Both the master and the DAO patch hooks may take over table creation.
      if(!PatchProxy.applyVoidObjectBoolean(EmotionDaoMaster.class, "1", null, db, false)
          && !PatchProxy.applyVoidObjectBoolean(EmotionPackageDao.class, "3", null, db, false)){
        // Runs only when neither hook handled creation. Because && short-circuits, the DAO hook is
        // not consulted once the master hook has handled the call.
        db.execSQL("CREATE TABLE \"EMOTION_PACKAGE\" (\"M_ID\" TEXT PRIMARY KEY NOT NULL ,\"M_NAME\" TEXT,\"M_INTRODUCTION\" TEXT,\"M_DESCRIPTION\" TEXT,\"M_TYPE\" INTEGER NOT NULL ,\"M_STYLE\" TEXT,\"M_PACKAGE_IMAGE_SMALL_URL\" TEXT,\"M_PACKAGE_IMAGE_SMALL_URL_DARK_MODE\" TEXT,\"M_PACKAGE_IMAGE_MIDDLE_URL\" TEXT,\"M_PACKAGE_BANNER_URL\" TEXT,\"M_PACKAGE_IMAGE_BIG_URL\" TEXT,\"M_PACKAGE_DOWNLOAD_URL\" TEXT,\"M_EMOTION_AUTHOR\" TEXT,\"M_EMOTIONS\" TEXT,\"M_EXTRA_INFO\" TEXT,\"M_EMOTION_PACKAGE_VERSION\" INTEGER NOT NULL );");
      }
    }
  }

  public EmotionDaoMaster(SQLiteDatabase db) {
    this(new StandardDatabase(db));
  }

  public EmotionDaoMaster(Database db) {
    super(db, 5);
    // Registration puts this DAO's config into daoConfigMap, where EmotionDaoSession looks it up
    // and clones it.
    registerDaoClass(EmotionPackageDao.class);
  }

  @Override
  public EmotionDaoSession newSession() {
    Object apply = PatchProxy.apply(this, EmotionDaoMaster.class, "4");
    if (apply != PatchProxyResult.class) {
      return (EmotionDaoSession) apply;
    }
    // Without a type argument, sessions get a Session identity scope.
    return new EmotionDaoSession(db, IdentityScopeType.Session, daoConfigMap);
  }

  @Override
  public AbstractDaoSession newSession(IdentityScopeType type) {
    Object apply = PatchProxy.applyOneRefs(type, this, EmotionDaoMaster.class, "5");
    return apply != PatchProxyResult.class ? (EmotionDaoSession) apply : new EmotionDaoSession(db, type, daoConfigMap);
  }

}
