/*
 * Base for packet handlers: bindPacket stores the packet and resolves its subBiz, and subclasses
 * read both in process, so binding has to come first.
 */
package app.im.command;

import android.text.TextUtils;

import com.kwai.chat.sdk.signal.BizDispatcher;

import account.CurrentUser;

import imsdk.ImPacket;

/**
 * ImPacket 命令处理器基类
 */
public abstract class CommandProcessor {

    public int commandType;
    public ImPacket packet;
    public String subBiz;

    public abstract void process();

    public void runIfCurrentUser(Runnable runnable) {
        // TextUtils.equals treats two null ids as equal, so the runnable also runs then.
        if (TextUtils.equals(packet.getUid(), CurrentUser.getUserId())) {
            runnable.run();
        }
    }

    public CommandProcessor bindPacket(ImPacket packet) {
        this.packet = packet;
        this.subBiz = BizDispatcher.getStringOrMain(packet.getSubBiz());
        return this;
    }
}
