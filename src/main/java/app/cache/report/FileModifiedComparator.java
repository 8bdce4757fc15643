/*
 * Orders files newest first by last-modified time, unless a patch supplies the comparison result.
 */
package app.cache.report;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;
import java.util.Comparator;

public class FileModifiedComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;
        Object apply = PatchProxy.applyTwoRefs(file1, file2, this, FileModifiedComparator.class, "1");
        // signum keeps the result between -1 and 1 without cutting the long difference to int. If
        // file2 is newer, the result is 1, so file2 sorts first.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (int) Math.signum(file2.lastModified() - file1.lastModified());
    }
}
