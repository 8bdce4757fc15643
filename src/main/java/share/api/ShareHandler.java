/*
 * Accepts an on/off switch and a factory whose three methods each map a string to a SwitchValue.
 */
package share.api;

import switchlistener.SwitchValue;

public interface ShareHandler {
    void setEnabled(boolean enabled);

    void setFactory(@androidx.annotation.NonNull ShareFactory shareFactory);

    public interface ShareFactory {
        SwitchValue fetchImage(String str);

        SwitchValue fetchText(String str);

        SwitchValue fetchVideo(String str);
    }
}
