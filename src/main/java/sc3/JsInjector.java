package sc3;

import com.velbeno.gifshow.webview.helper.event.JsNativeEventCommunication;

/** What a web view injects for its page's "Kwai" scripts: here, its native event channel. */
public class JsInjector {
    private final JsNativeEventCommunication eventCommunication;

    public JsInjector(JsNativeEventCommunication eventCommunication) {
        this.eventCommunication = eventCommunication;
    }

    public JsNativeEventCommunication getEventCommunication() {
        return eventCommunication;
    }
}
