/*
 * Builds a database file name by concatenating a biz prefix, the user id, the app id and a base
 * name. For example, bizType "shop", userId "42", app id "a" and "imsdk.db" give
 * "shop_42aimsdk.db".
 */
package mitedex;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.SignalClient;

import util.StringUtils;

public abstract class TableNameBuilder {
    public static String buildName(String bizType, String databaseName, String userId) {
        StringBuilder sb = new StringBuilder();
        // Main biz types get no prefix, and any other type gets itself plus an underscore.
        sb.append(BizDispatcher.isMainBiz(bizType) ? "" : bizType + "_");
        sb.append(StringUtils.emptyIfNull(userId));
        sb.append(SignalClient.getInstance().getConfig().getAppId());
        sb.append(databaseName);
        return sb.toString();
    }
}
