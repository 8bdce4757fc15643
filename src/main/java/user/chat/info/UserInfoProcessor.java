/*
 * Holds transformers keyed by sub business and passes a UserSimpleInfo through the one matching
 * its getSubBiz value. If no transformer matches, or the matched one returns null, the input is
 * returned unchanged. As elsewhere, PatchProxy can replace the constructor and process.
 */
package user.chat.info;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.user.base.chat.target.bean.UserSimpleInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Applies the transformer registered for the info's sub business, if any.
 */
public class UserInfoProcessor {

    /**
     * Public and filled by callers. Keys are sub business values matched against getSubBiz.
     */
    public Map<String, UserInfoTransformer> processors;

    public UserInfoProcessor() {
        if (PatchProxy.applyVoid(this, UserInfoProcessor.class, "1")) {
            return;
        }
        processors = new ConcurrentHashMap<>();
    }

    public UserSimpleInfo process(UserSimpleInfo userSimpleInfo) {
        Object result = PatchProxy.applyOneRefs(userSimpleInfo, this, UserInfoProcessor.class, "3");
        if (result != PatchProxyResult.class) {
            return (UserSimpleInfo) result;
        }
        // A null input is returned as null without touching the map.
        if (userSimpleInfo == null) {
            return null;
        }

        // For example, for an info whose sub business has a registered transformer that returns
        // null, the check passes, transformed is null, and the original info is returned.
        if (processors.containsKey(userSimpleInfo.getSubBiz())) {
            UserSimpleInfo transformed = processors.get(userSimpleInfo.getSubBiz()).transform(userSimpleInfo);
            if (transformed != null) {
                return transformed;
            }
        }
        return userSimpleInfo;
    }
}
