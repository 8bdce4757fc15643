/*
 * Implements DebugLog.LogInterface by passing each tag and message unchanged to the LogManager
 * singleton, one method per level: v to verbose, d to debug, i to info, w to warn, e to error.
 */
package app.zendevex;

import com.kwai.robust.PatchProxy;
import com.kwai.video.wayne.player.util.DebugLog;

import logging.LogManager;

/**
 * 用于适配日志 转发 wayne 日志到 LogManager
 * 
 */
public class DebugLogAdapter implements DebugLog.LogInterface {
    @Override
    public void v(String tag, String message) {
        // If PatchProxy reports the call as handled, nothing is forwarded; each level uses its own
        // id, 1 through 5.
        if (PatchProxy.applyVoidTwoRefs(tag, message, this, DebugLogAdapter.class, "1")) {
            return;
        }
        LogManager.getInstance().verbose(tag, message);
    }

    @Override
    public void d(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, this, DebugLogAdapter.class, "2")) {
            return;
        }
        LogManager.getInstance().debug(tag, message);
    }

    @Override
    public void i(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, this, DebugLogAdapter.class, "3")) {
            return;
        }
        LogManager.getInstance().info(tag, message);
    }

    @Override
    public void w(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, this, DebugLogAdapter.class, "4")) {
            return;
        }
        LogManager.getInstance().warn(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        if (PatchProxy.applyVoidTwoRefs(tag, message, this, DebugLogAdapter.class, "5")) {
            return;
        }
        LogManager.getInstance().error(tag, message);
    }
}
