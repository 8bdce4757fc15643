/*
 * Context wrapper whose getSystemService, when the tricky-context config is enabled, serves
 * blacklisted services from the wrapped context and every other service from the global Azeroth
 * context. When the config is disabled or absent, it behaves like a plain wrapper. The config
 * comes from a patch, from TrickyContextManager.config, or from the config reader, in that order.
 */
package app.webview.helper;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import netutil.BooleanUtil;
import config.ConfigReader;
import azeroth.Azeroth;
import monitor.DebugLogger;

/**
 * 按配置决定 getSystemService 取自被包装的 context 还是全局 context
 */
public final class TrickyContextWrapper extends MutableContextWrapper {
    @NotNull
    public final Context baseContext;

    public TrickyContextWrapper(@NotNull Context context) {
        super(context);
        this.baseContext = context;
    }

    @Override
    @Nullable
    public Object getSystemService(@NotNull String name) {
        TrickyContextConfig trickyContextConfig;
        Object result;
        Object proxyResult = PatchProxy.applyOneRefs(name, this, TrickyContextWrapper.class, "1");
        if (proxyResult != PatchProxyResult.class) {
            return proxyResult;
        }
        Object configProxyResult = PatchProxy.apply(this, TrickyContextWrapper.class, "2");
        if (configProxyResult != PatchProxyResult.class) {
            trickyContextConfig = (TrickyContextConfig) configProxyResult;
        } else {
            // A cached config wins. Only when it is null is the config reader queried, and that
            // query runs on every call because its result is not stored here.
            trickyContextConfig = TrickyContextManager.config;
            if (trickyContextConfig == null) {
                ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
                trickyContextConfig = reader != null ? (TrickyContextConfig) reader.getValue(null, TrickyContextManager.configKey, TrickyContextConfig.class, null) : null;
            }
        }
        java.lang.Object systemService;
        if (BooleanUtil.isTrue(trickyContextConfig != null ? Boolean.valueOf(trickyContextConfig.enable) : null)) {
            Boolean inBlackList = null;
            if (trickyContextConfig != null) {
                List<String> list = trickyContextConfig.blackList;
                if (list != null) {
                    // Membership is an exact, case-sensitive match against the requested service
                    // name.
                    inBlackList = Boolean.valueOf(list.contains(name));
                }
            }
            if (BooleanUtil.isTrue(inBlackList)) {
                systemService = super.getSystemService(name);
            } else {
                systemService = Azeroth.INSTANCE.getContext().getSystemService(name);
            }
        } else {
            systemService = super.getSystemService(name);
        }
        // A null service is only logged; it is still returned to the caller.
        if (systemService == null) {
            DebugLogger.instance.log("getSystemService null:" + name);
            result = systemService;
        } else {
            result = systemService;
        }

        return result;
    }
}
