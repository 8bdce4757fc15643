/*
 * Accessor contract for a prettify record: a repeated item list, a render time and an optional
 * restore sub-message.
 */
package app.funnel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.kuaishou.protobuf.photo.funnel.PrettifyItem;
import com.kuaishou.protobuf.photo.funnel.PrettifyRestore;

import java.util.List;

public interface PrettifyRecordOrBuilder extends MessageLiteOrBuilder {
    PrettifyItem getItem(int index);

    int getItemCount();

    List<PrettifyItem> getItemList();

    String getRenderTime();

    ByteString getRenderTimeBytes();

    PrettifyRestore getRestore();

    /**
     * Check this before trusting getRestore, which yields a default instance when the field is
     * unset.
     */
    boolean hasRestore();
}
