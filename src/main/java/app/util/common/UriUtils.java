package app.util.common;

import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import java.io.File;

import app.rx.util.RxUtil;

/**
 * UriUtils.
 */
public class UriUtils {

    /**
     * Rethrows the exception when SystemUtil.isDebugBuild() is true, reports it otherwise.
     * @param exc The specified exception.
     */
    public static void reportException(RuntimeException exc) {
        if (PatchProxy.applyVoidOneRefs(exc, (Object)null, UriUtils.class, "7")) {
            return;
        }

        // The report uses RxUtil's reporter and tag; fileToUri and fromParts return null after it.
        if (SystemUtil.isDebugBuild()) {
            throw exc;
        }

        RxUtil.INSTANCE.getReporter().report(exc, RxUtil.INSTANCE.getTag());
    }

    /**
     * Converts file to uri.
     * @param filePath File Path.
     * @return The Uri, or null when the conversion fails.
     */
    public static Uri fileToUri(File filePath) {
        Object result = PatchProxy.applyOneRefs(filePath, (Object)null, UriUtils.class, "1");
        if (result != PatchProxyResult.class) {
            return (Uri) result;
        }
        Uri uri;
        try {
            // Uri.fromFile throws NullPointerException for a null file; release builds turn that
            // into a null result.
            uri = Uri.fromFile(filePath);
        } catch (NullPointerException iOException) {
            reportException(iOException);
            uri = null;
        }
        return uri;
    }

    /**
     * Builds a Uri from a scheme and a scheme-specific part; the fragment is always null.
     * @param scheme new scheme component.
     * @param part1 new ssp component.
     * @param part2 unused.
     * @return The Uri, or null when building fails.
     */
    public static Uri fromParts(String scheme, String part1, String part2) {
        // part2 is never forwarded, neither to the patch nor to Uri.fromParts.
        Object result = PatchProxy.applyThreeRefs(scheme, part1, null, (Object)null, UriUtils.class, "3");
        if (result != PatchProxyResult.class) {
            return (Uri) result;
        }
        Uri uri;
        try {
            // Uri.fromParts throws NullPointerException for a null scheme or part1; debug builds
            // rethrow it.
            uri = Uri.fromParts(scheme, part1, null);
        } catch (NullPointerException nullPointerException) {
            reportException(nullPointerException);
            uri = null;
        }
        return uri;
    }
}
