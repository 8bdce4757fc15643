/*
 * Accessor contract for a group of prettify items with a render time and an optional restore
 * sub-message.
 */
package app.funnel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.kuaishou.protobuf.photo.funnel.PrettifyItem;
import com.kuaishou.protobuf.photo.funnel.PrettifyRestore;

import java.util.List;

public interface PrettifyItemsOrBuilder extends MessageLiteOrBuilder {
    PrettifyItem getItem(int index);

    int getItemCount();

    List<PrettifyItem> getItemList();

    String getRenderTime();

    ByteString getRenderTimeBytes();

    PrettifyRestore getRestore();

    /**
     * Tells whether restore was set, since getRestore does not return null when it is absent.
     */
    boolean hasRestore();
}
