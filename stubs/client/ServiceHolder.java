// Stands in for the IM SDK's group service client of one user (not served by any registry): sends
// group requests on the signal link and parses the answer; with no IM server here no answer comes,
// which gives the code 1004 ("response is null").
package client;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.chat.sdk.signal.KwaiSignalManager;

import java.util.List;

import imsdk.ImPacket;
import proto.ImGroup;
import result.ImResult;

public final class ServiceHolder {
    private static final BizDispatcher<ServiceHolder> DISPATCHER = new BizDispatcher<ServiceHolder>() {
        @Override
        public ServiceHolder create(String userId) {
            return new ServiceHolder(userId);
        }
    };

    private final String userId;

    /** The business the requests go out under (the user's): the same value as userId. */
    public final String appId;

    private ServiceHolder(String userId) {
        this.userId = userId;
        this.appId = userId;
    }

    /** A request that could not be built or sent, as the error packet the parser reads. */
    public ImPacket toErrorPacket(Exception e) {
        ImPacket packet = new ImPacket();
        packet.setErrorCode(1004);
        packet.setErrorMessage(String.valueOf(e.getMessage()));
        return packet;
    }

    public static ServiceHolder getInstance(String userId) {
        return DISPATCHER.get(userId);
    }

    public ImResult<ImGroup.GroupInfoBatchResponse> fetchGroupInfos(List<String> groupIds) {
        ImGroup.GroupInfoBatchRequest request = new ImGroup.GroupInfoBatchRequest();
        request.groupIds = groupIds.toArray(new String[0]);
        ImPacket answer = KwaiSignalManager.getInstance(userId).sendSync("Group.BatchGetInfo", null,
                MessageNano.toByteArray(request), 10000);
        if (answer == null) {
            return new ImResult<>(1004, "response is null", null);
        }
        if (answer.getErrorCode() != 0) {
            return new ImResult<>(answer.getErrorCode(), answer.getErrorMessage(), null);
        }
        try {
            return new ImResult<>(0, "", ImGroup.GroupInfoBatchResponse.parseFrom(answer.getData()));
        } catch (InvalidProtocolBufferNanoException e) {
            return new ImResult<>(1004, String.valueOf(e.getMessage()), null);
        }
    }
}
