package qkbubble;

import bubble.BubbleShowType;
import bubble.BubbleType;
import bubble2.BubbleParams;

/** Params of a bubble showing a KRN page. */
public class QkBubbleParams extends BubbleParams {
    public QkBubbleParams(BubbleShowType showType) {
        super(showType);
        this.type = BubbleType.KrnType.INSTANCE;
    }
}
