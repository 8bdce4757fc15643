/*
 * Accessor contract for sticker usage data: name, whether it changed, and a custom float
 * timestamp.
 */
package app.funnel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface StickerOrBuilder extends MessageLiteOrBuilder {
    float getCustomTimestamp();

    boolean getIsChange();

    String getStickerName();

    ByteString getStickerNameBytes();
}
