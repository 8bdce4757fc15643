/*
 * Loads native libraries for the dependency bundle by passing the name straight to
 * NativeLibLoader.load, unless a patch has already handled the call.
 */
package app.kds;

import com.kwai.robust.PatchProxy;

import app.dependencies.LibraryLoader;

import nativelib.NativeLibLoader;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 自定义的加载器
 */
public final class LibraryLoaderImpl implements LibraryLoader {
    @Override
    public void loadLibrary(@NotNull String soName) {
        if (PatchProxy.applyVoidOneRefs(soName, this, LibraryLoaderImpl.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(soName, "soName");
        NativeLibLoader.load(soName);
    }
}
