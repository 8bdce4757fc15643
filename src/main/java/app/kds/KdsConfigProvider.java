/*
 * Assembles the AppDependencies bundle by creating one service object per slot, storing each in an
 * AppDependencies.Builder, then checking the builder and constructing the bundle from it. Each
 * step first asks PatchProxy, which may hand back a replacement builder or result, and the
 * PatchProxyResult.class sentinel means the step runs here. Callers reach it through the shared
 * instance, and nothing is cached, so each get() call logs once and builds a new bundle with new
 * service objects.
 */
package app.kds;

import android.app.Application;

import env.AppEnvironment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.dependencies.ActivityTracker;
import app.dependencies.AppDependencies;
import app.dependencies.AppDependenciesProvider;
import app.dependencies.ValueResolver;
import app.dependencies.ConfigProvider;
import app.dependencies.DefaultLibraryLoader;
import app.dependencies.KeyValueStore;
import app.dependencies.LibraryLoader;
import app.dependencies.Logger2;
import app.dependencies.PreferenceStore;
import app.dependencies.ConfigStore;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.kwai.sdk.switchconfig.SwitchConfigStore;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public class KdsConfigProvider implements AppDependenciesProvider {

    @NotNull
    public static final KdsConfigProvider instance = new KdsConfigProvider();

    @NotNull
    @Override
    public AppDependencies get() {
        // A patched result for the whole method is returned as is, skipping the log line and every
        // builder step below.
        Object obj = PatchProxy.apply(this, KdsConfigProvider.class, "1");
        if (obj != PatchProxyResult.class) {
            return (AppDependencies) obj;
        }
        KdsLog.instance.log("KDS", "init kds config");
        AppDependencies.Builder builder = new AppDependencies.Builder();
        Application context = AppEnvironment.getApplication();
        // Throws, naming the expression, if AppEnvironment.getApplication() returns null, so get()
        // depends on the environment already holding an Application.
        Intrinsics.checkNotNullExpressionValue(context, "getAppContext(...)");
        // Each builder step may be replaced by a patch, which then returns the builder to continue with
        Object result = PatchProxy.applyOneRefs(context, builder, AppDependencies.Builder.class, "1");
        if (result != PatchProxyResult.class) {
            builder = (AppDependencies.Builder) result;
        } else {
            Intrinsics.checkNotNullParameter(context, "appContext");
            builder.mAppContext = context;
        }
        // Each later slot repeats this shape: create the service, offer it with the builder under
        // the next patch key ("2" here, up to "9"), then either adopt the returned builder or
        // store the service in its field.
        ActivityAppEnv appEnv = new ActivityAppEnv();
        result = PatchProxy.applyOneRefs(appEnv, builder, AppDependencies.Builder.class, "2");
        if (result != PatchProxyResult.class) {
            builder = (AppDependencies.Builder) result;
        } else {
            Intrinsics.checkNotNullParameter(appEnv, "appEnv");
            builder.mAppEnv = appEnv;
        }
        KwaiAppEnv kwaiAppEnv = new KwaiAppEnv();
        result = PatchProxy.applyOneRefs(kwaiAppEnv, builder, AppDependencies.Builder.class, "3");
        if (result != PatchProxyResult.class) {
            builder = (AppDependencies.Builder) result;
        } else {
            Intrinsics.checkNotNullParameter(kwaiAppEnv, "kwaiAppEnv");
            builder.mKwaiAppEnv = kwaiAppEnv;
        }
        LibraryLoaderImpl libraryLoader = new LibraryLoaderImpl();
        result = PatchProxy.applyOneRefs(libraryLoader, builder, AppDependencies.Builder.class, "4");
        if (result != PatchProxyResult.class) {
            builder = (AppDependencies.Builder) result;
        } else {
            Intrinsics.checkNotNullParameter(libraryLoader, "libraryLoader");
            builder.mLibraryLoader = libraryLoader;
        }
        LogServiceImpl logService = new LogServiceImpl();
        result = PatchProxy.applyOneRefs(logService, builder, AppDependencies.Builder.class, "5");
        if (result != PatchProxyResult.class) {
            builder = (AppDependencies.Builder) result;
        } else {
            Intrinsics.checkNotNullParameter(logService, "logService");
            builder.mLogService = logService;
        }
        StatServiceImpl statService = new StatServiceImpl();
        result = PatchProxy.applyOneRefs(statService, builder, AppDependencies.Builder.class, "6");
        if (result != PatchProxyResult.class) {
            builder = (AppDependencies.Builder) result;
        } else {
            Intrinsics.checkNotNullParameter(statService, "statService");
            builder.mStatService = statService;
        }
        // Wraps whatever SwitchConfigManager.getInstance() returns when get() runs, rather than
        // creating a manager of its own.
        SwitchConfigStore switchService = new SwitchConfigStore(SwitchConfigManager.getInstance());
        result = PatchProxy.applyOneRefs(switchService, builder, AppDependencies.Builder.class, "7");
        if (result != PatchProxyResult.class) {
            builder = (AppDependencies.Builder) result;
        } else {
            Intrinsics.checkNotNullParameter(switchService, "switchService");
            builder.mSwitchService = switchService;
        }
        SharedPreferencesServiceImpl sharedPreferencesService = new SharedPreferencesServiceImpl();
        result = PatchProxy.applyOneRefs(sharedPreferencesService, builder, AppDependencies.Builder.class, "8");
        if (result != PatchProxyResult.class) {
            builder = (AppDependencies.Builder) result;
        } else {
            Intrinsics.checkNotNullParameter(sharedPreferencesService, "sharedPreferencesService");
            builder.mSharedPreferencesService = sharedPreferencesService;
        }
        ClipboardServiceImpl clipboardService = new ClipboardServiceImpl();
        result = PatchProxy.applyOneRefs(clipboardService, builder, AppDependencies.Builder.class, "9");
        if (result != PatchProxyResult.class) {
            builder = (AppDependencies.Builder) result;
        } else {
            Intrinsics.checkNotNullParameter(clipboardService, "clipboardService");
            builder.mClipboardService = clipboardService;
        }
        // Build step under patch key "10": a patch may supply the whole AppDependencies, otherwise
        // the builder's fields are read and checked below.
        Object built = PatchProxy.apply(builder, AppDependencies.Builder.class, "10");
        AppDependencies dependencies;
        if (built != PatchProxyResult.class) {
            dependencies = (AppDependencies) built;
        } else {
            LibraryLoader loader = builder.mLibraryLoader;
            // The library loader is the only optional slot: a null field falls back to a new
            // DefaultLibraryLoader instead of throwing. Given the steps above, it can only be null
            // when a patch returned a builder without one.
            LibraryLoader usedLoader = loader == null ? new DefaultLibraryLoader() : loader;
            Application appContext = builder.mAppContext;
            // Every remaining field is required, and Intrinsics.throwUninitializedPropertyAccessException is called with the field's name when
            // it is null.
            if (appContext == null) {
                // throwUninitializedPropertyAccessException raises Kotlin's
                // UninitializedPropertyAccessException, so a patched step that leaves a slot empty
                // fails here at build time.
                Intrinsics.throwUninitializedPropertyAccessException("mAppContext");
            }
            ActivityTracker builtAppEnv = builder.mAppEnv;
            if (builtAppEnv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAppEnv");
            }
            ConfigProvider builtKwaiAppEnv = builder.mKwaiAppEnv;
            if (builtKwaiAppEnv == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mKwaiAppEnv");
            }
            Logger2 builtLogService = builder.mLogService;
            if (builtLogService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLogService");
            }
            KeyValueStore builtStatService = builder.mStatService;
            if (builtStatService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mStatService");
            }
            ConfigStore builtSwitchService = builder.mSwitchService;
            if (builtSwitchService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSwitchService");
            }
            PreferenceStore builtPreferencesService = builder.mSharedPreferencesService;
            if (builtPreferencesService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSharedPreferencesService");
            }
            ValueResolver builtClipboardService = builder.mClipboardService;
            if (builtClipboardService == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mClipboardService");
            }
            // The argument order differs from the order the fields were set: the loader comes
            // fourth and the stat service comes before the log service, so a new slot must be
            // placed by the constructor's parameter order. The trailing null fills the last
            // parameter, which this method never sets.
            dependencies = new AppDependencies(appContext, builtAppEnv, builtKwaiAppEnv, usedLoader, builtStatService,
                    builtLogService, builtSwitchService, builtPreferencesService, builtClipboardService, null);
        }
        return dependencies;
    }

}
