/*
 * Runs after the alias API call succeeds and spreads the new alias to local copies: the alias
 * store, the User object, and the cached chat simple info for that user. It then tells the
 * callback. The cache entry is found through a ChatTarget built from the user id; if no entry is
 * cached, only the store and the User change.
 */
package app.relation.alias;

import android.text.TextUtils;

import com.kwai.framework.model.user.User;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.user.base.chat.target.bean.UserSimpleInfo;

import java.util.Map;

import aliasstore.AliasStore;

import api.ApiResult;

import chattarget.ChatTarget;

import locator.ServiceLocator;

import util.StringUtils;

import usercache.UserSimpleInfoCache;

import userinfo.SimpleInfoUpdater;

public final class AliasSaveConsumer implements io.reactivex.functions.Consumer<ApiResult> {
    public final String alias;
    public final RelationAliasModifyUtil.AliasDialogCallback callback;
    public final User user;

    public AliasSaveConsumer(User user, String alias, RelationAliasModifyUtil.AliasDialogCallback callback) {
        this.user = user;
        this.alias = alias;
        this.callback = callback;
    }

    @Override
    public final void accept(ApiResult result) {
        String id = this.user.mId;
        ((AliasStore) ServiceLocator.get(-1878684066)).putAlias(id, this.alias);
        this.user.setAlisChanged(this.alias);
        ChatTarget target = new ChatTarget("0", 0, this.user.getId());
        UserSimpleInfoCache cache = UserSimpleInfoCache.INSTANCE;
        // A non-sentinel proxy result is taken as the cached info. Otherwise an empty target id
        // means there is nothing to look up, and any other id searches the map.
        Object cached = PatchProxy.applyObjectBoolean(UserSimpleInfoCache.class, "5", cache, target, false);
        UserSimpleInfo simpleInfo;
        if (cached != PatchProxyResult.class) {
            simpleInfo = (UserSimpleInfo) cached;
        } else if (StringUtils.isEmpty(target.getTargetId())) {
            simpleInfo = null;
        } else {
            Object found = PatchProxy.applyOneRefs(target, cache, UserSimpleInfoCache.class, "10");
            if (found == PatchProxyResult.class) {
                Map<String, UserSimpleInfo> infoMap = cache.infoMap;
                // For example, subbiz "0", type 0 and id "42" give the key "0_0_42"; a
                // non-sentinel proxy result replaces the formatted key.
                Object key = PatchProxy.applyOneRefs(target, cache, UserSimpleInfoCache.class, "14");
                // cache key: subbiz_targetType_targetId
                found = infoMap.get(key != PatchProxyResult.class ? (String) key
                        : String.format("%1$s_%2$d_%3$s", target.getSubbiz(), target.getTargetType(),
                        target.getTargetId()));
            }
            simpleInfo = (UserSimpleInfo) found;
        }
        if (simpleInfo != null) {
            // TextUtils.equals treats two nulls as equal, so an unchanged alias causes no notify
            // or save. A different alias is written, listeners are notified, and then it is
            // persisted.
            if (!PatchProxy.applyVoidTwoRefs(simpleInfo, this.alias, null, SimpleInfoUpdater.class, "4") && !TextUtils.equals(simpleInfo.mAlias, this.alias)) {
                simpleInfo.mAlias = this.alias;
                simpleInfo.notifyChanged();
                SimpleInfoUpdater.save(simpleInfo);
            }
        }
        // The callback may be null here, so it is checked before onSaved.
        if (this.callback != null) {
            this.callback.onSaved(this.user);
        }
    }
}
