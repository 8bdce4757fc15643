package qkbubble;

import kkbubble.KkBubble;

/** A bubble showing a KRN page; shown like every bubble (KkBubble). */
public class QkBubble extends KkBubble {
    public QkBubble(QkBubbleParams params) {
        super(params);
    }
}
