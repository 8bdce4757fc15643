package app.krn.perf;

import reflection.DevToolsBridge;

/**
 * Starts the KRN devtools server of the debug kit box, in builds that ship it (looked up by name).
 */
public final class DevtoolsServerStartTask implements Runnable {
    public static final DevtoolsServerStartTask INSTANCE = new DevtoolsServerStartTask();

    @Override
    public final void run() {
        DevToolsBridge.invoke("com.kuaishou.kds.devtools.KdsDevtoolsManager", "startServer");
    }
}
