// Stands in for the IM SDK's greenDAO session (not served by any registry): one DAO per table of
// the per-user IM database, each on its own copy of the master's config.
package imdao;

import com.kwai.imsdk.KwaiConversation;
import com.kwai.imsdk.KwaiConversationDao;
import com.kwai.imsdk.data.RetryDatabaseModelDao;
import com.kwai.imsdk.internal.entity.KeyValue;
import com.kwai.imsdk.internal.entity.KeyValueDao;
import com.kwai.imsdk.internal.entity.KwaiGroupInfoDao;
import com.kwai.imsdk.internal.entity.KwaiGroupMemberDao;
import com.kwai.imsdk.internal.entity.KwaiReceipt;
import com.kwai.imsdk.internal.entity.KwaiReceiptDao;
import com.kwai.imsdk.model.tag.KwaiIMConversationTag;
import com.kwai.imsdk.model.tag.KwaiIMConversationTagDao;
import com.kwai.imsdk.msg.KwaiMsg;
import com.kwai.imsdk.msg.KwaiMsgDao;
import entity.GroupInfo;
import entity.GroupMember;
import retry.model.RetryRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Builds one DAO per table and registers each under its entity class. Each DAO runs on its own
 * clone of the master's config, with a fresh identity scope of the given type, so sessions do not
 * share cached entities. config() fails with a NullPointerException if the master never registered
 * that DAO class.
 */
public class DaoSession extends AbstractDaoSession {
    public final KwaiConversationDao kwaiConversationDao;
    public final KwaiGroupInfoDao kwaiGroupInfoDao;
    public final KwaiGroupMemberDao kwaiGroupMemberDao;
    public final KwaiIMConversationTagDao kwaiIMConversationTagDao;
    public final KwaiMsgDao kwaiMsgDao;
    public final KwaiReceiptDao kwaiReceiptDao;
    public final KeyValueDao keyValueDao;
    public final RetryDatabaseModelDao retryDatabaseModelDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        kwaiConversationDao = new KwaiConversationDao(config(daoConfigMap, KwaiConversationDao.class, type), this);
        registerDao(KwaiConversation.class, kwaiConversationDao);
        kwaiGroupInfoDao = new KwaiGroupInfoDao(config(daoConfigMap, KwaiGroupInfoDao.class, type), this);
        registerDao(GroupInfo.class, kwaiGroupInfoDao);
        kwaiGroupMemberDao = new KwaiGroupMemberDao(config(daoConfigMap, KwaiGroupMemberDao.class, type), this);
        registerDao(GroupMember.class, kwaiGroupMemberDao);
        kwaiIMConversationTagDao = new KwaiIMConversationTagDao(config(daoConfigMap, KwaiIMConversationTagDao.class, type), this);
        registerDao(KwaiIMConversationTag.class, kwaiIMConversationTagDao);
        kwaiMsgDao = new KwaiMsgDao(config(daoConfigMap, KwaiMsgDao.class, type), this);
        registerDao(KwaiMsg.class, kwaiMsgDao);
        kwaiReceiptDao = new KwaiReceiptDao(config(daoConfigMap, KwaiReceiptDao.class, type), this);
        registerDao(KwaiReceipt.class, kwaiReceiptDao);
        keyValueDao = new KeyValueDao(config(daoConfigMap, KeyValueDao.class, type), this);
        registerDao(KeyValue.class, keyValueDao);
        retryDatabaseModelDao = new RetryDatabaseModelDao(config(daoConfigMap, RetryDatabaseModelDao.class, type), this);
        registerDao(RetryRecord.class, retryDatabaseModelDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public KwaiMsgDao getKwaiMsgDao() {
        return kwaiMsgDao;
    }
}
