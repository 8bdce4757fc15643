/*
 * Init module that starts the POI SDK, subscribes to POI change events and wires the POI route.
 * execute resolves the Application from the app context and sets the static started flag. It then
 * loads the "PoiSdkInitCfg" switch value into PoiSdkHelper's static fields, marking the SDK
 * initialized only when that value exists. Next it subscribes to change events into the module's
 * CompositeDisposable and stores an API router in PoiRouteRegistry. onActivityDestroy clears those
 * subscriptions and disposes the helper's own disposable.
 */
package com.kwai.framework.poi.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.kwai.framework.init.TTIInitModule;
import com.kwai.framework.model.router.RouteType;
import com.kwai.robust.PatchProxy;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.SystemUtil;

import io.reactivex.disposables.CompositeDisposable;

import env.AppEnvironment;

import initcontext.ModuleContext;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import galdania.GaldaNiaConfig;

import poiconfig.PoiSdkInitConfig;

import poievent.PoiEventBus;

import poilog.PoiLogger;

import poiroute.PoiRouteRegistry;

import poisdk.PoiSdkHelper;

import route.RouteManager;

import route.RouteDefinition;

import service.ServiceLocator;

public final class PoiPluginInitModule extends TTIInitModule {
    /**
     * Holds the event-bus subscription made in execute. clear() in onActivityDestroy disposes it
     * but leaves the container usable for a later execute.
     */
    @NotNull
    public CompositeDisposable disposables;

    @Override
    public int getPriority() {
        return 15;
    }

    public PoiPluginInitModule() {
        if (PatchProxy.applyVoid(this, PoiPluginInitModule.class, "1")) {
            return;
        }
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void execute(@Nullable ModuleContext moduleContext) {
        if (PatchProxy.applyVoidOneRefs(moduleContext, this, PoiPluginInitModule.class, "2")) {
            return;
        }
        Context appContext = AppEnvironment.getAppContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "getAppContext(...)");
        PoiSdkHelper poiSdkHelper = PoiSdkHelper.INSTANCE;
        if (!PatchProxy.applyVoidOneRefs(appContext, null, PoiSdkHelper.class, "9")) {
            Intrinsics.checkNotNullParameter(appContext, "context");
            // The static flag is set before the setup steps, so a later execute skips SDK setup
            // even if no config was found the first time.
            if (!PoiSdkHelper.initStarted) {
                PoiSdkHelper.initStarted = true;
                String tag = SystemUtil.TAG;
                // Unwrap the context until the Application is reached.
                for (; appContext != null && !(appContext instanceof Application); appContext = appContext.getApplicationContext()) {}
                Application application = (Application) appContext;
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                PoiSdkHelper.application = application;
                PoiSdkHelper sdkHelper = PoiSdkHelper.INSTANCE;
                Objects.requireNonNull(sdkHelper);
                if (!PatchProxy.applyVoid(sdkHelper, PoiSdkHelper.class, "10")) {
                    PoiSdkInitConfig initConfig = SwitchConfigManager.getInstance().getValue("PoiSdkInitCfg", PoiSdkInitConfig.class, null);
                    // With no config, sdkInitialized keeps its earlier value and the GaldaNia
                    // settings stay untouched; the log line below reports either state.
                    if (initConfig != null) {
                        PoiLogger.log("PoiSdk config is" + initConfig);
                        PoiSdkHelper.initConfig = initConfig;
                        PoiSdkHelper.sdkInitialized = true;
                        GaldaNiaConfig.configModel = initConfig.galdaNiaConfigModel;
                    }
                    PoiLogger.log("PoiSDK is init\uff1a" + PoiSdkHelper.sdkInitialized);
                }
            }
        }
        // Both handlers are shared no-op consumers, so values and errors from the stream are
        // dropped while the subscription stays held in disposables.
        this.disposables.add(PoiEventBus.Events.didChange().subscribe(BooleanNoOpConsumer.INSTANCE, ThrowableNoOpConsumer.INSTANCE));
        PoiRouteRegistry.route = ((RouteManager) ServiceLocator.get(-1961311520)).getRouter(RouteType.API, RouteDefinition.defaultPath);
    }

    @Override
    public void onActivityDestroy(@Nullable Activity activity) {
        if (PatchProxy.applyVoidOneRefs(activity, this, PoiPluginInitModule.class, "3")) {
            return;
        }
        this.disposables.clear();
        PoiSdkHelper poiSdkHelper = PoiSdkHelper.INSTANCE;
        if (!PatchProxy.applyVoid(null, PoiSdkHelper.class, "12")) {
            PoiSdkHelper.disposable.dispose();
        }
    }
}
