package mkbubble;

import app.webview2.BubbleWebParams;
import bubble.BubbleType;

/** Params of a bubble showing a web page: its title and url. */
public class MkBubbleParams extends BubbleWebParams {
    public MkBubbleParams() {
        super();
        this.type = BubbleType.H5Type.INSTANCE;
    }
}
