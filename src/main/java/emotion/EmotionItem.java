package emotion;

/** An emotion as a list payload: its index in its package. */
public class EmotionItem {
    public int index;
}
