/*
 * Accessor contract for a render time string plus an optional prettify restore sub-message.
 */
package app.funnel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;
import com.kuaishou.protobuf.photo.funnel.PrettifyRestore;

public interface RenderRestoreOrBuilder extends MessageLiteOrBuilder {
    String getRenderTime();

    ByteString getRenderTimeBytes();

    PrettifyRestore getRestore();

    /**
     * Distinguishes an unset restore from one that was set to default values.
     */
    boolean hasRestore();
}
