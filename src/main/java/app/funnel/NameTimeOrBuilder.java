/*
 * Accessor contract for a name paired with a string time, each readable as text or as raw bytes.
 */
package app.funnel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NameTimeOrBuilder extends MessageLiteOrBuilder {
    String getName();

    ByteString getNameBytes();

    String getTime();

    ByteString getTimeBytes();
}
