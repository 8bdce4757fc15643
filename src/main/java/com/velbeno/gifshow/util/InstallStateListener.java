/*
 * Reacts to every Dva install event, whatever module it names, by checking whether this manager's
 * module is now installed. If it is, it calls onInstallComplete on the owning delegate. That call
 * unregisters this listener and switches the manager to the installed delegate, so later events
 * for other modules are no longer seen.
 */
package com.velbeno.gifshow.util;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import plugin.event.PluginInstallListener;

public final class InstallStateListener implements PluginInstallListener {
    public final AsyncPluginManager.DynamicModuleNotInstallLoadDelegate installDelegate;
    public final AsyncPluginManager manager;

    @Override
    public final void onEvent(long id, @NotNull String name, int type, int value, @Nullable String message) {
        if (manager.isInstalled()) {
            installDelegate.onInstallComplete();
        }

    }

    public InstallStateListener(AsyncPluginManager loadDelegate, AsyncPluginManager.DynamicModuleNotInstallLoadDelegate installDelegate) {
        this.manager = loadDelegate;
        this.installDelegate = installDelegate;
    }
}
