// Stands in for the IM SDK's group session manager (not served by any registry): it keeps the
// group updates the server pushed, in arrival order, for the group layer to apply.
package imbiz;

import com.kwai.chat.sdk.signal.BizDispatcher;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GroupSessionManager {
    private static final BizDispatcher<GroupSessionManager> DISPATCHER = new BizDispatcher<GroupSessionManager>() {
        @Override
        public GroupSessionManager create(String bizType) {
            return new GroupSessionManager();
        }
    };

    public final List<byte[]> updates = new CopyOnWriteArrayList<>();

    public static GroupSessionManager getInstance(String subBiz) {
        return DISPATCHER.get(subBiz);
    }

    public void handleUpdate(byte[] payload) {
        if (payload != null) {
            updates.add(payload);
        }
    }
}
