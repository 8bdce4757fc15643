package com.velbeno.gifshow.webview.yoda;

import com.kwai.bridge.BridgeManager;
import com.kwai.framework.init.InitModule;

import jsbridge.EventBridgeImpl;

/**
 * Starts the web container: registers the bridge modules that every page may call.
 */
public class YodaInitModule extends InitModule {

    @Override
    public void execute() {
        BridgeManager.instance.register(new EventBridgeImpl());
    }
}
