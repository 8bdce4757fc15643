/*
 * Accessor contract for an id paired with a time kept as a string, each also readable as raw
 * bytes.
 */
package app.funnel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface IdTimeOrBuilder extends MessageLiteOrBuilder {
    String getId();

    ByteString getIdBytes();

    String getTime();

    ByteString getTimeBytes();
}
