package skbubble;

import bubble.BubbleShowType;
import bubble.BubbleType;
import bubble2.BubbleParams;

/** Params of a bubble showing a TK page. */
public class SkBubbleParams extends BubbleParams {
    public SkBubbleParams(BubbleShowType showType) {
        super(showType);
        this.type = BubbleType.TkType.INSTANCE;
    }
}
