/*
 * Puts the web container together through one call, execute, which goes in a fixed order. It
 * registers bridge modules and single bridges first, then sets the launch interceptor, config and
 * offline-package handler on the Yoda singleton, then adds the cache cleaner, and last starts the
 * engine tasks that need the Application. The module keeps no fields: everything it sets lands in
 * shared singletons such as BridgeManager.instance, Yoda.get() and PageStackManager.INSTANCE.
 */
package com.velbeno.gifshow.webview.yoda;

import android.app.Application;
import android.content.Context;

import com.kwai.bridge.BridgeManager;
import com.kwai.bridge.common.DialogBridgeImpl;
import com.kwai.bridge.common.KwaiBridgeHandler;
import com.kwai.framework.cache.AppStorageManager;
import com.kwai.llmerchant.home.init.LLHomeBridgeModuleImpl;
import com.kwai.framework.init.InitModule;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;

import adservice.NoAdBridge;
import app.bubble.bridge.BubbleCommendRegistry;
import app.bubble.bridge.BubbleCommends;
import album.picker.AlbumPickerImpl;
import app.bridge5.PlatformBridgeImpl;
import app.bridge5.SystemBridgeImpl;
import app.bridge5.ToolBridgeImpl;
import app.bridge5.UiBridgeImpl;
import app.gamecenter.bridge.GameCenterBridgeImpl;
import app.gamecenter.bridge.ImageSelectBridgeHandler;
import app.welvilio.emit.WelviLioHandlerRegistry;
import chat.social.ImSocialBridgeImpl;
import app.webview3.WebViewLaunchConfigurator;

import env.AppEnvironment;
import gatewaypay.GatewayPayBridge;
import jsbridge.DeviceBridgeImpl;
import jsbridge.EventBridgeImpl;
import jsbridge2.JsBridgeImpl;
import jsbridge.LegacyBridgeImpl;
import pagestack.PageStackManager;
import post.bridge.PostBridgeModuleImpl;
import social.AddWidgetApiImpl;
import social.FriendApiImpl;
import social.SocialApiImpl;
import web.offline.OfflinePackageHandler;
import yoda.InitWebViewTask;
import yoda.YodaCacheHandler;
import yodabridge.BridgeRegistry;

/**
 * Starts the web container: registers the bridge modules that every page (web or KRN) may call (the tool
 * namespace's page stack follows the activities from here) and the
 * default look of every page, gives the container its settings and offline-package handler, then
 * starts the web engine and hands its info to KsWebViewHelper. Its cache handler joins the storage
 * cleaner (size reports, low-disk clean). The bubble commands join the registry's one-by-one bridges.
 */
public class YodaInitModule extends InitModule {
    /** The bubble commands' namespace: the bridge that their store (BubbleCommendRegistry) is named after. */
    public static final String BUBBLE_NAMESPACE = "KBubbleTkBridge";

    /**
     * YodaUtils.init calls this only while Yoda.get().hasInit() reports false.
     */
    @Override
    public void execute() {
        BridgeManager.instance.register(new JsBridgeImpl());
        BridgeManager.instance.register(new EventBridgeImpl());
        BridgeManager.instance.register(new LegacyBridgeImpl());
        BridgeManager.instance.register(new DeviceBridgeImpl());
        BridgeManager.instance.register(new LLHomeBridgeModuleImpl());
        BridgeManager.instance.register(new GatewayPayBridge());
        BridgeManager.instance.register(new NoAdBridge());
        BridgeManager.instance.register(new NoAdBridge.KwaiAd());
        BridgeManager.instance.register(new AlbumPickerImpl());
        BridgeManager.instance.register(new KwaiBridgeHandler());
        BridgeManager.instance.register(new DialogBridgeImpl());
        BridgeManager.instance.register(new PostBridgeModuleImpl());
        BridgeManager.instance.register(new ImSocialBridgeImpl());
        BridgeManager.instance.register(new SocialApiImpl());
        BridgeManager.instance.register(new FriendApiImpl());
        BridgeManager.instance.register(new AddWidgetApiImpl());
        BridgeManager.instance.register(new PlatformBridgeImpl());
        BridgeManager.instance.register(new SystemBridgeImpl());
        BridgeManager.instance.register(new ToolBridgeImpl());
        BridgeManager.instance.register(new UiBridgeImpl());
        BridgeManager.instance.register(new GameCenterBridgeImpl());
        // Each bubble command becomes one function in BUBBLE_NAMESPACE, keyed by its
        // getFunctionName() and wrapped by BubbleCommends.bridge; an empty command list registers
        // nothing.
        for (app.bubble.bridge.BridgeCallback commend : BubbleCommendRegistry.commends) {
            BridgeManager.instance.registry.registerBridge(BUBBLE_NAMESPACE, commend.getFunctionName(), BubbleCommends.bridge(commend));
        }
        // instanceof is false for null, so a missing context skips just this step; the bridges
        // above are registered either way.
        if (AppEnvironment.appContext instanceof Application) {
            PageStackManager.INSTANCE.attach((Application) AppEnvironment.appContext);
        }
        BridgeRegistry.register("game", "gameTaskSelectImage", ImageSelectBridgeHandler.INSTANCE);
        // Of the five handler arguments only params is passed on; the web view, namespace, command
        // and callback id are not used here.
        BridgeRegistry.register("social", "dispatchKoiEmitData",
                (webView, namespace, command, params, callbackId) -> WelviLioHandlerRegistry.dispatchKoiEmitData(params));
        // Appended to the chain, so interceptors already in it stay ahead of this one.
        Yoda.get().launchInterceptorChain.interceptors.add(new WebViewLaunchConfigurator());
        // Must come before the next line, because the offline-package handler is built from
        // whatever Yoda.get().config holds at that moment.
        Yoda.get().config = new YodaInitConfig();
        Yoda.get().offlinePackageHandler = new OfflinePackageHandler(Yoda.get().config);
        AppStorageManager.registerCleanHandler(new YodaCacheHandler());
        Context context = AppEnvironment.appContext;
        // Unlike the check above, this one tests getApplicationContext() and guards null
        // explicitly. Without an Application the engine and fallback config are not started, while
        // every registration above still stands.
        if (context != null && context.getApplicationContext() instanceof Application) {
            // Called directly in this order: the web view task, which also gets this module, then
            // the Yoda init task, then the fallback app config from a supplier on the same
            // Application.
            new InitWebViewTask(this, (Application) context.getApplicationContext()).run();
            new app.webview3.YodaInitTask((Application) context.getApplicationContext()).run();
            Yoda.get().getAppConfigHandler().loadFallback(
                    new app.webview3.FallbackConfigSupplier((Application) context.getApplicationContext()));
        }
    }
}
