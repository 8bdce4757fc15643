package skbubble;

import kkbubble.KkBubble;

/** A bubble showing a TK page; shown like every bubble (KkBubble). */
public class SkBubble extends KkBubble {
    public SkBubble(SkBubbleParams params) {
        super(params);
    }
}
