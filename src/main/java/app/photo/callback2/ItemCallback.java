/*
 * Callback that receives a changed ChannelItem through onItemChanged.
 */
package app.photo.callback2;

import channel.ChannelItem;

public interface ItemCallback {
    void onItemChanged(ChannelItem item);
}
