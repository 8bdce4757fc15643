package app.dependencies;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

import so3.l0_2;

/** 默认的动态库加载实现。 */
public final class DefaultLibraryLoader implements LibraryLoader {
    @Override
    public void loadLibrary(@NotNull String libName) {
        if (PatchProxy.applyVoidOneRefs(libName, this, DefaultLibraryLoader.class, "1")) {
            return;
        }
        l0_2.p(libName, "soName");
        // System.loadLibrary throws UnsatisfiedLinkError when no library by this name can be
        // loaded.
        System.loadLibrary(libName);
    }
}
