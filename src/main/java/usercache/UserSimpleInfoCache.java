package usercache;

import com.kwai.user.base.chat.target.bean.UserSimpleInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The chat users' short infos in memory, keyed "subbiz_targetType_targetId". */
public final class UserSimpleInfoCache {
    public static final UserSimpleInfoCache INSTANCE = new UserSimpleInfoCache();

    public final Map<String, UserSimpleInfo> infoMap = new ConcurrentHashMap<>();

    private UserSimpleInfoCache() {
    }
}
