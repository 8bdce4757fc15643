/*
 * Logs the server timestamp from the key config the manager already holds.
 * KeyConfigInitModule.initKeyConfig starts it on an async thread in the main process.
 */
package com.kwai.framework.network.keyconfig;

import android.os.Process;

import com.kwai.robust.PatchProxy;

import log.LoggerFactory;

import logging.Logger;

import network.keyconfig.BaseConfig;
import network.keyconfig.KeyConfig;

import service.ServiceLocator;

public final class ServerTsLogTask implements Runnable {
    public static final ServerTsLogTask INSTANCE = new ServerTsLogTask();

    @Override
    public final void run() {
        if (!PatchProxy.applyVoid(this, ServerTsLogTask.class, "1")) {
            // Runs the read and the log at Android's default thread priority (0).
            Process.setThreadPriority(0);
            KeyConfig keyConfig = ((KeyConfigManager) ServiceLocator.get(910572950)).peekKeyConfig();
            Logger logger = LoggerFactory.getLogger();
            StringBuilder sb = new StringBuilder();
            sb.append("serverTs: ");
            BaseConfig baseConfig;
            Long l = null;
            if (!(keyConfig == null || (baseConfig = keyConfig.mBaseConfig) == null)) {
                l = baseConfig.getServerTimestamp();
            }
            // StringBuilder appends a null Long as the text null, so with no config or no base
            // config the line reads serverTs: null.
            sb.append(l);
            logger.info("KeyConfigInitModule", sb.toString());
            // Puts the thread back to Android's background priority (10) once the line is logged.
            Process.setThreadPriority(10);
        }
    }
}
