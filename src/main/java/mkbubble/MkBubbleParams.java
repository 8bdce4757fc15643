package mkbubble;

import bubble.BubbleShowType;
import bubble.BubbleType;
import bubble2.BubbleParams;

/** Params of a bubble showing a web page. */
public class MkBubbleParams extends BubbleParams {
    public MkBubbleParams(BubbleShowType showType) {
        super(showType);
        this.type = BubbleType.H5Type.INSTANCE;
    }
}
