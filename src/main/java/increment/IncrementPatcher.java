/*
 * Applies binary patches and locates their storage. applyPatch checks its three paths, then hands
 * the old, patch and new files to an applier that ApplierProvider builds once through a lazy
 * delegate assigned in the static block. getIncrementDir resolves the increment root folder, and
 * rootDir forwards to it. Each instance method first offers the call to a PatchProxy hook keyed by
 * a number.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.github.lizhangqu.corepatch.applier.ApplierException;

import java.io.File;

import org.jetbrains.annotations.NotNull;

import storage.StorageProvider;

import service.ServiceLocator;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nIncrementPatcher.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IncrementPatcher.kt\ncom/kwai/framework/plugin/incremental/IncrementPatcher\n+ 2 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,73:1\n13409#2,2:74\n*S KotlinDebug\n*F\n+ 1 IncrementPatcher.kt\ncom/kwai/framework/plugin/incremental/IncrementPatcher\n*L\n41#1:74,2\n*E\n"})
public final class IncrementPatcher {
    @NotNull
    public static final Lazy applier$delegate;
    // Names ending with this suffix, compared case-insensitively, are rejected by
    // SuffixExcludeFilter. The field is mutable, so changes affect later checks.
    @NotNull
    public static String ignoredSuffix = "0";
    @NotNull
    public static final IncrementPatcher INSTANCE = new IncrementPatcher();

    public final io.github.lizhangqu.corepatch.applier.Applier getApplier() {
        Object result = PatchProxy.apply(this, IncrementPatcher.class, "1");
        return result != PatchProxyResult.class ? (io.github.lizhangqu.corepatch.applier.Applier)result : (io.github.lizhangqu.corepatch.applier.Applier)applier$delegate.getValue();
    }

    @NotNull
    /** The folder name of the applied patches under rootDir(); the app may set its own. */
    public static String patchDirName = "patch";

    // A single store held for the class and created during class initialization.
    private static final PatchStore patchStore = new PatchStore();

    /** The root folder of the incremental updates. */
    public static File rootDir() {
        return INSTANCE.getIncrementDir();
    }

    public static PatchStore patchStore() {
        return patchStore;
    }

    public final File getIncrementDir() {
        Object result = PatchProxy.apply(this, IncrementPatcher.class, "6");
        // The "plugin_increment" directory comes from the located storage service.
        return result != PatchProxyResult.class ? (File)result : ((StorageProvider)ServiceLocator.get(-1504323719)).getDir("plugin_increment");
    }

    public final void applyPatch(@NotNull String oldFilePath, @NotNull String patchFilePath, @NotNull String newFilePath) throws ApplierException {
        // If the hook handles the call, no null checks run and nothing is applied.
        if (!PatchProxy.applyVoidThreeRefs(oldFilePath, patchFilePath, newFilePath, this, IncrementPatcher.class, "5")) {
            Intrinsics.checkNotNullParameter(oldFilePath, "oldFilePath");
            Intrinsics.checkNotNullParameter(patchFilePath, "patchFilePath");
            Intrinsics.checkNotNullParameter(newFilePath, "newFilePath");
            io.github.lizhangqu.corepatch.applier.Applier applier = getApplier();
            // An ApplierException thrown by the applier propagates to the caller.
            applier.apply(new File(oldFilePath), new File(patchFilePath), new File(newFilePath));
        }
    }

    static {
        // ApplierProvider runs only on the first getValue, so the applier and its holder are not
        // created until an applier is first requested.
        applier$delegate = LazyKt.lazy(ApplierProvider.INSTANCE);
    }

    public interface PatchCallback {
        void onSuccess(@NotNull File file);

        void onFailure(@NotNull File file, @NotNull Throwable error);
    }
}
