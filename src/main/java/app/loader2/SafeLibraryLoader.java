/*
 * Native library loader delegate that picks one of two loading routes from a remote switch read
 * once at construction. loadLibrary first lets a hot patch supply the result. Otherwise it loads
 * through NativeLibLoader when the switch is on, or through LibraryInstaller with the stored
 * Context when it is off. It returns true on success and false when an Exception is thrown. Path
 * lookup and version queries answer with fixed values.
 */
package app.loader2;

import android.content.Context;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.io.IOException;

import libloader.LibraryInstaller;

import nativelib.NativeLibLoader;

import nativeloader.NativeLoaderDelegate;

public class SafeLibraryLoader implements NativeLoaderDelegate {
    public Context context;
    /**
     * Fixed for the life of the instance; it stays false, and context stays null, if a patch takes
     * over the constructor.
     */
    public boolean useSafeLoader;

    public SafeLibraryLoader(Context context) {
        // A patch may take over the constructor.
        if (PatchProxy.applyVoidOneRefs(context, this, SafeLibraryLoader.class, "1")) {
            return;
        }
        // The switch defaults to false, so without remote config the LibraryInstaller route is
        // used.
        this.useSafeLoader = SwitchConfigManager.getInstance().getBooleanValue("krnEnableUseSafelyLibraryLoader", false);
        this.context = context;
    }

    @Override // nativeloader.NativeLoaderDelegate
    public String findLibraryPath(String libraryName) throws IOException {
        // Always yields null, so callers get no path from this delegate.
        return null;
    }

    @Override // nativeloader.NativeLoaderDelegate
    public int getVersion() {
        return 0;
    }

    @Override // nativeloader.NativeLoaderDelegate
    public boolean loadLibrary(String libraryName, int flags) {
        // PatchProxyResult.class is the marker for no patch handling the call; any other value is
        // taken as the patched Boolean result.
        Object apply = PatchProxy.applyObjectInt(SafeLibraryLoader.class, "2", this, libraryName, flags);
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        try {
            if (this.useSafeLoader) {
                NativeLibLoader.loadLibrary(libraryName);
            } else {
                LibraryInstaller.loadLibrary(this.context, libraryName);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
