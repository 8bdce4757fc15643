package com.kwai.framework.krn.bridges.share;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import app.share2.CopyLinkHandler;
import app.share3.ShareConfiguration;

/**
 * The share bridge of KRN pages (native module "KSRCTBridgeShare", registered by KrnReactPackage):
 * the channels it shares through.
 */
public class KrnShareBridge extends ReactContextBaseJavaModule {

    public KrnShareBridge(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "KSRCTBridgeShare";
    }

    /** Copy link as a bridge channel; the bridge copies itself, so the panel does not offer it. */
    public static class CopyLinkChannel<TConf extends ShareConfiguration> extends CopyLinkHandler<TConf> {
    }
}
