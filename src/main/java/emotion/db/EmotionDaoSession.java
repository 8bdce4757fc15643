/*
 * Session that clones the EmotionPackageDao config from the master, gives the clone an identity
 * scope of the requested type, and registers one EmotionPackageDao for EmotionPackage entities.
 */
package emotion.db;

import com.kwai.emotionsdk.db.dao.EmotionPackageDao;
import com.kwai.robust.PatchProxy;

import emotionmodel.EmotionPackage;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class EmotionDaoSession extends AbstractDaoSession {

    public DaoConfig daoConfig;

    public EmotionPackageDao emotionPackageDao;

    public EmotionDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // If the hook handles construction, daoConfig and emotionPackageDao stay null.
        if(PatchProxy.applyVoidThreeRefs(db, type, daoConfigMap, this, EmotionDaoSession.class, "1")){
            return;
        }
        // Cloning keeps this session's identity scope off the master's shared config. The get
        // returns null, and this line throws, if EmotionPackageDao was never registered.
        daoConfig = daoConfigMap.get(EmotionPackageDao.class).clone();
        daoConfig.initIdentityScope(type);
        emotionPackageDao = new EmotionPackageDao(daoConfig, this);
        registerDao(EmotionPackage.class, emotionPackageDao);
    }

    public EmotionPackageDao getEmotionPackageDao() {
        return emotionPackageDao;
    }
}
