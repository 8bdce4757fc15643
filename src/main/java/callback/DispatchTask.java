/*
 * A no-argument function that, when invoked, dismisses the player's bubble popup using the stored
 * index as its code, or releases the player when no popup is set. It returns Unit.
 */
package callback;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import bubble.BubblePopup;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchTask implements Function0 {

    public final PageMetrics player;
    public final Integer index;

    public DispatchTask(PageMetrics player, Integer index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // If PatchProxy returns anything other than the PatchProxyResult.class marker, that value
        // is returned in place of the body below.
        Object apply = PatchProxy.applyTwoRefsWithListener(this.player, this.index, null, PageMetrics.class, "12");
        if (apply != PatchProxyResult.class) {
            return (Unit) apply;
        }
        PageMetrics player = this.player;
        Integer num = this.index;
        BubblePopup vBubble = player.bubblePopup;
        // With no popup, release() runs and the index is ignored.
        if (vBubble == null) {
            player.release();
        } else {
            vBubble.dismissWithCode(num);
        }
        PatchProxy.onMethodExit(PageMetrics.class, "12");
        return Unit.INSTANCE;
    }
}
