/*
 * Tests how ResourceResolver turns a bundle id and an asset path into a URI. For a remote bundle,
 * the asset goes under the origin of the bundle's URL plus "/assets/". An unknown bundle gives an
 * empty string, unless the path is already a file URI, which is returned unchanged. For a local
 * bundle folder, an image goes to an existing density folder under a flattened, lower-cased name,
 * and other files go to "raw".
 */
package nsr.core;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourceResolverTest {

    @Test
    public void remoteBundleResolvesUnderItsOriginAndUnknownBundleGivesEmpty() {
        ResourceResolver resolver = new ResourceResolver();
        resolver.bundlePaths.put("shop", "https://cdn.x.com/a/b.js");
        assertEquals("https://cdn.x.com/assets/img/a.png", resolver.resolveAssetSource("shop", "img/a.png"));
        assertEquals("", resolver.resolveAssetSource("other", "img/a.png"));
        assertEquals("file:///sdcard/a.png", resolver.resolveAssetSource("other", "file:///sdcard/a.png"));
    }

    @Test
    public void localBundlePicksAnExistingDensityFolderAndRawForOtherFiles() throws Exception {
        File bundle = Files.createTempDirectory("bundle").toFile();
        File image = new File(bundle, "drawable-xxxhdpi/img_home.png");
        image.getParentFile().mkdirs();
        image.createNewFile();
        ResourceResolver resolver = new ResourceResolver();
        resolver.bundlePaths.put("shop", bundle.getPath());

        // "assets/img/Home.png" becomes "img_home.png": the leading "assets/" is dropped, the
        // slash becomes an underscore and the name is lower-cased. drawable-xxxhdpi is the only
        // density folder that exists here.
        assertEquals("file://" + bundle.getPath() + "/drawable-xxxhdpi/img_home.png",
                resolver.resolveAssetSource("shop", "assets/img/Home.png"));
        // A non-image path such as "data/list.json" is flattened the same way but placed under
        // raw.
        assertEquals("file://" + bundle.getPath() + "/raw/data_list.json",
                resolver.resolveAssetSource("shop", "data/list.json"));
    }
}
