/*
 * Loads a native library by name through System.loadLibrary, unless the PatchProxy hook handles
 * the call first.
 */
package app.dependencies;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/** 默认的动态库加载实现。 */
public final class DefaultLibraryLoader implements LibraryLoader {
    @Override
    public void loadLibrary(@NotNull String libName) {
        if (PatchProxy.applyVoidOneRefs(libName, this, DefaultLibraryLoader.class, "1")) {
            return;
        }
        // Throws NullPointerException on a null name, reporting the parameter as soName.
        Intrinsics.checkNotNullParameter(libName, "soName");
        System.loadLibrary(libName);
    }
}
