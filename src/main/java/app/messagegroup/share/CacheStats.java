/*
 * An androidx Consumer that stores openGroupChat's five arguments when it is built. Once accept is
 * handed the plugin, it passes them on in the same order and returns nothing.
 */
package app.messagegroup.share;

import com.velbeno.gifshow.activity.GifshowActivity;

/** Carries openGroupChat's arguments to replay them on MessageGroupPlugin once it is delivered. */
public final class CacheStats implements androidx.core.util.Consumer {
    public final GifshowActivity activity;
    public final String groupId;
    public final String groupName;
    public final int type;
    public final String extra;

    public CacheStats(GifshowActivity activity, String groupId, String groupName, int type, String extra) {
        this.activity = activity;
        this.groupId = groupId;
        this.groupName = groupName;
        this.type = type;
        this.extra = extra;
    }

    /**
     * The call goes to the activity given at construction, which this object keeps referenced
     * until then. A non-plugin input throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((MessageGroupPlugin) obj).openGroupChat(this.activity, this.groupId, this.groupName, this.type, this.extra);
    }
}
