package multitab;

import android.os.Bundle;

/** One tab read from the page's config: id, tag, title and its page's arguments. */
public class TabDataItem {
    public String id;
    public String tag;
    public String title;
    public Bundle arguments;
}
