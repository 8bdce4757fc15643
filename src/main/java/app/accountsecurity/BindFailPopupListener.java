/*
 * Listens to the lifecycle of a bind-failure popup for one channel. onShow sends an analytics
 * element event whose params carry the channel name. The create, dismiss, cancel, destroy and
 * discard callbacks pass this listener and the popup unchanged to PopupEventNotifier. The
 * presenter is kept as a field, but no method here reads it.
 */
package app.accountsecurity;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.login.userlogin.presenter.accountsecurity.BindThirdPlatformPresenter;

import accountlog.BindStateHelper;
import org.jetbrains.annotations.NotNull;
import app.feed.log.AnalyticsReporter;
import app.util3.JsonObjectBuilder;
import popup.window.PopupEventNotifier;

public class BindFailPopupListener implements PopupInterface.PopupEventListener {
    public final BindThirdPlatformPresenter presenter;
    public final String channel;

    public BindFailPopupListener(BindThirdPlatformPresenter presenter, String channel) {
        this.presenter = presenter;
        this.channel = channel;
    }

    @Override
    public void onShow(@NotNull Popup popup) {
        // A true result from PatchProxy means the patched path has handled the call, so the report
        // below is skipped.
        if (PatchProxy.applyVoidOneRefs(popup, this, BindFailPopupListener.class, "1")) {
            return;
        }
        String channelName = channel;
        // Reports that the bind failure popup was shown for this channel
        if (!PatchProxy.applyVoidOneRefs(channelName, null, BindStateHelper.class, "1")) {
            JsonObjectBuilder builder = JsonObjectBuilder.create();
            // The params object holds one key: for a channel "x" it becomes {"channel_name":"x"}.
            builder.add("channel_name", channelName);
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "SHOW_BIND_FAIL_POPUP";
            elementPackage.params = builder.build();
            // Sent with the element package and no content package (null).
            AnalyticsReporter.reportElement(4, elementPackage, null);
        }
    }

    @Override
    public void onCreate(Popup popup) {
        // The remaining callbacks only forward to PopupEventNotifier and add no logic of their
        // own.
        PopupEventNotifier.onCreate(this, popup);
    }

    @Override
    public void onDismiss(Popup popup, int type) {
        PopupEventNotifier.onDismiss(this, popup, type);
    }

    @Override
    public void onCancel(Popup popup, int type) {
        PopupEventNotifier.onCancel(this, popup, type);
    }

    @Override
    public void onDestroy(Popup popup) {
        PopupEventNotifier.onDestroy(this, popup);
    }

    @Override
    public void onDiscard(Popup popup) {
        PopupEventNotifier.onDiscard(this, popup);
    }
}
