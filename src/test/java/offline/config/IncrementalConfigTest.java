/*
 * Checks that applying a pushed IncrementalConfig deletes the offline packages and zips it lists.
 * The helper records download info with an install mode, creates a manifest in the package folder
 * and creates an empty zip. After initFrom, a package in delPackageList is deleted only if it was
 * installed in mode 3. The zips in delZipList are deleted because v2Enable is on.
 */
package offline.config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.kwai.yoda.Yoda;
import com.kwai.yoda.YodaInitConfig;
import model.MatchInfo;
import web.offline.OfflinePackageHandler;

@RunWith(RobolectricTestRunner.class)
public class IncrementalConfigTest {

    @After
    public void tearDown() {
        // Clears the global handler so later tests don't see this test's handler.
        Yoda.get().offlinePackageHandler = null;
    }

    private static MatchInfo installed(OfflinePackageHandler handler, String hyId, int installMode) throws Exception {
        MatchInfo info = new MatchInfo();
        info.hyId = hyId;
        info.installMode = installMode;
        handler.updateDownloadInfo(info);
        // A manifest file is created in the package folder so that the package exists on disk for
        // the checks below.
        new File(OfflinePackageHandler.getPackageFolder(hyId), "_manifest_.json").createNewFile();
        File zip = new File(OfflinePackageHandler.ZIP_ROOT_PATH, hyId);
        // The parent folders are made first, because createNewFile does not create folders.
        zip.getParentFile().mkdirs();
        zip.createNewFile();
        return info;
    }

    @Test
    public void listedIncrementalPackagesAndZipsAreDeleted() throws Exception {
        OfflinePackageHandler handler = new OfflinePackageHandler(new YodaInitConfig());
        Yoda.get().offlinePackageHandler = handler;
        installed(handler, "inc", 3);
        // Mode 1 marks a full install, which the deletion must leave alone.
        installed(handler, "full", 1);

        IncrementalConfig pushed = new IncrementalConfig();
        pushed.v2Enable = true;
        pushed.delPackageList = Arrays.asList("inc", "full");
        pushed.delZipList = Collections.singletonList("full");
        // A fresh config takes its settings from the pushed one, and the deletions happen as part
        // of initFrom.
        new IncrementalConfig().initFrom(pushed);

        // Only a package installed incrementally (mode 3) is deleted; zips go when v2 is on.
        assertFalse(OfflinePackageHandler.offlinePaths.getPackageFile("inc").exists());
        assertTrue(OfflinePackageHandler.offlinePaths.getPackageFile("full").exists());
        assertFalse(OfflinePackageHandler.offlinePaths.getZipFile("full").exists());
        assertTrue(OfflinePackageHandler.offlinePaths.getZipFile("inc").exists());
    }
}
