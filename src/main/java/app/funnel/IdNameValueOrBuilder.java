/*
 * Accessor contract for an id, name and float value record; the strings are also readable as raw
 * bytes.
 */
package app.funnel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface IdNameValueOrBuilder extends MessageLiteOrBuilder {
    String getId();

    ByteString getIdBytes();

    String getName();

    ByteString getNameBytes();

    float getValue();
}
