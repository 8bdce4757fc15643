/*
 * Tests a KsCoinLevel for the keyword given at construction. It returns Boolean true only when the
 * level's mMessage list exists and contains an entry equal to that keyword. A null list gives
 * false and does not throw.
 */
package reward.message;

import com.kwai.feature.component.photofeatures.reward.model.response.RewardPanelInfoResponse;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class MessageMatcher<T, R> implements Function {
    /**
     * Compared by equality against each entry of mMessage through List.contains.
     */
    public final String keyword;

    @Override
    public Object apply(Object obj) {
        RewardPanelInfoResponse.KsCoinLevel level = (RewardPanelInfoResponse.KsCoinLevel) obj;
        Object result = PatchProxy.applyOneRefs(level, this, MessageMatcher.class, "1");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        Intrinsics.checkNotNullParameter(level, "it");
        List<String> list = level.mMessage;
        // The null check comes first, so a level without messages never matches.
        return Boolean.valueOf(list != null && list.contains(this.keyword));
    }

    public MessageMatcher(String keyword) {
        this.keyword = keyword;
    }
}
