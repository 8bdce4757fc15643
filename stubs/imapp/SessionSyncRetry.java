// Stands in for the IM SDK's throttled session sync retry (not served by any registry): when the
// least interval has passed, it runs the session list sync of its business again.
package imapp;

import app.im.command.SessionListSyncProcessor;

import config.AppInfo;

import imsdk.ImPacket;

import io.reactivex.functions.Consumer;

public final class SessionSyncRetry implements Consumer<Long> {
    public final long intervalMs;
    public final String subBiz;

    public SessionSyncRetry(long intervalMs, String subBiz) {
        this.intervalMs = intervalMs;
        this.subBiz = subBiz;
    }

    @Override
    public void accept(Long tick) {
        AppInfo.sessionSyncDisposable = null;
        ImPacket packet = new ImPacket();
        packet.setCommand("Message.SessionRetry");
        packet.setSubBiz(subBiz);
        new SessionListSyncProcessor().bindPacket(packet).process();
    }
}
