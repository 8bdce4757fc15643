// Stands in for the IM SDK's message change listener (not served by any registry): told of
// messages inserted (1), updated (2) or removed (3).
package client;

import com.kwai.imsdk.msg.KwaiMessage;

import java.util.List;

public abstract class MessageChangeListener {
    public abstract void onMessageChanged(int changeType, List<KwaiMessage> messages);
}
