// Stands in for the IM SDK's answer parser (not served by any registry): turns the packet a
// request got back into a result. No packet is code 1004 "response is null"; a packet with an
// error code carries that code and message; else its data is parsed as the answer's message.
package callbacks;

import com.google.protobuf.nano.MessageNano;

import imsdk.ImPacket;
import result.ImResult;

public final class ResponseParser {
    private ResponseParser() {
    }

    public static <T extends MessageNano> ImResult<T> parse(ImPacket packet, Class<T> type) {
        if (packet == null) {
            return new ImResult<>(1004, "response is null", null);
        }
        if (packet.getErrorCode() != 0) {
            return new ImResult<>(packet.getErrorCode(), packet.getErrorMessage(), null);
        }
        try {
            T answer = type.newInstance();
            if (packet.getData() != null) {
                MessageNano.mergeFrom(answer, packet.getData());
            }
            return new ImResult<>(0, "", answer);
        } catch (Exception e) {
            return new ImResult<>(1004, String.valueOf(e.getMessage()), null);
        }
    }
}
