package mkbubble;

import kkbubble.KkBubble;

/** A bubble showing a web page; shown like every bubble (KkBubble). */
public class MkBubble extends KkBubble {
    public MkBubble(MkBubbleParams params) {
        super(params);
    }
}
