package kkbubble;

import bubble.BubbleShowType;
import bubble.BubbleType;
import bubble2.BubbleParams;

/** Params of a custom bubble, whose content comes from its callback; key names its retries. */
public class KkBubbleParams extends BubbleParams {
    public String key;

    public KkBubbleParams(BubbleShowType showType, String key) {
        super(showType);
        this.key = key;
        this.type = BubbleType.CustomType.INSTANCE;
    }

    public String getKey() {
        return key;
    }
}
