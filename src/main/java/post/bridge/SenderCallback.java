package post.bridge;

import java.util.HashMap;

import app.events.EventSender;
import bridgecore.BridgeCallback;

/**
 * The answer of a post bridge call that reports through page events rather than its callback: a
 * result goes out as the event, an error as {result: code, error_msg}. Without a sender nothing
 * goes out.
 */
public class SenderCallback implements BridgeCallback<Object> {
    public final EventSender sender;
    public final String event;

    public SenderCallback(EventSender sender, String event) {
        this.sender = sender;
        this.event = event;
    }

    @Override
    public void onSuccess(Object result) {
        if (sender != null) {
            sender.send(event, result);
        }
    }

    @Override
    public void onError(int code, String message) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("result", code);
        data.put("error_msg", message);
        onSuccess(data);
    }
}
