/*
 * Resolves a class name to a Class for callers such as SubBizActivityJumpHooker, and falls back to
 * Class.forName.
 */
package app.webview.helper;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 按类名加载 Class 的钩子，默认使用 Class.forName
 */

public class ClassProvider {
    @Nullable
    public Class<?> loadClass(@NotNull String name) throws ClassNotFoundException {
        // Any result other than the PatchProxyResult.class sentinel replaces the default lookup
        // below.
        Object proxyResult = PatchProxy.applyOneRefs(name, this, ClassProvider.class, "1");
        if (proxyResult != PatchProxyResult.class) {
            return (Class) proxyResult;
        }
        return Class.forName(name);
    }
}
