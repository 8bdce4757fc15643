package tabmodel;

/**
 * A tab was selected: its tag and index, and those of the tab selected before (-1 for none).
 */
public class TabChangedEvent {
    public final String tag;
    public final int index;
    public final String lastTag;
    public final int lastIndex;

    public TabChangedEvent(String tag, int index, String lastTag, int lastIndex) {
        this.tag = tag;
        this.index = index;
        this.lastTag = lastTag;
        this.lastIndex = lastIndex;
    }

    public String getTag() {
        return tag;
    }
}
