/*
 * Rejects file names that end with IncrementPatcher.ignoredSuffix, ignoring case, and accepts all
 * others. A hook under IncrementPatcher key "8" may decide instead. The built-in check ignores
 * dir.
 */
package increment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FilenameFilter;

public final class SuffixExcludeFilter implements FilenameFilter {
    public static final SuffixExcludeFilter INSTANCE = new SuffixExcludeFilter();

    @Override
    public final boolean accept(File dir, String name) {
       IncrementPatcher patcher = IncrementPatcher.INSTANCE;
       Object result = PatchProxy.applyTwoRefsWithListener(dir, name, null, IncrementPatcher.class, "8");
       boolean accepted;
       if (result != PatchProxyResult.class) {
          accepted = (Boolean)result;
       } else {
          // The suffix is read on every call. With suffix "0", for example, "a.TMP0" is rejected
          // and "a.apk" is accepted.
          accepted = !StringsKt.endsWith(name, IncrementPatcher.ignoredSuffix, true);
          PatchProxy.onMethodExit(IncrementPatcher.class, "8");
       }
       return accepted;
    }
}
