// Stands in for the IM SDK's receipt runtime (not served by any registry): per business, the
// client seqs of one's own messages that the other side has read, by conversation.
package imcore;

import com.kwai.chat.sdk.signal.BizDispatcher;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import imchannel.ReceiptChannel;

public final class ShareRuntimeHolder {
    private static final BizDispatcher<ShareRuntimeHolder> DISPATCHER = new BizDispatcher<ShareRuntimeHolder>() {
        @Override
        public ShareRuntimeHolder create(String bizType) {
            return new ShareRuntimeHolder();
        }
    };

    /** Read client seqs, keyed "type_id" of the conversation. */
    public final Map<String, Set<String>> readClientSeqs = new ConcurrentHashMap<>();

    public static ShareRuntimeHolder getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    public static ReceiptChannel createChannel(int channelType) {
        return new ReceiptChannel(channelType);
    }

    /** Records the receipts; fromLocal tells that they came from this device, not the server. */
    public void handleReceipt(ReceiptChannel channel, List<String> clientSeqs, boolean fromLocal) {
        if (channel == null || clientSeqs == null || clientSeqs.isEmpty()) {
            return;
        }
        String key = channel.getTargetType() + "_" + channel.getTargetId();
        Set<String> seqs = readClientSeqs.get(key);
        if (seqs == null) {
            seqs = new CopyOnWriteArraySet<>();
            readClientSeqs.put(key, seqs);
        }
        seqs.addAll(clientSeqs);
    }
}
