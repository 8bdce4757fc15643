/*
 * Maps a GiftNumOption to its mGiftNum boxed as an Integer. The presenter uses the shared INSTANCE
 * in an Observable map, so it can check whether a level's options contain the current count.
 */
package reward.message;

import com.kwai.feature.component.photofeatures.reward.model.response.RewardPanelInfoResponse;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class GiftNumExtractor<T, R> implements Function {
    /**
     * Stateless, so one instance serves every map call.
     */
    public static final GiftNumExtractor INSTANCE = new GiftNumExtractor<>();

    @Override
    public Object apply(Object obj) {
        RewardPanelInfoResponse.GiftNumOption option = (RewardPanelInfoResponse.GiftNumOption) obj;
        Object result = PatchProxy.applyOneRefs(option, this, GiftNumExtractor.class, "1");
        if (result != PatchProxyResult.class) {
            // A value from PatchProxy replaces the extracted count.
            return (Integer) result;
        }
        Intrinsics.checkNotNullParameter(option, "it");
        return Integer.valueOf(option.mGiftNum);
    }
}
