/*
 * Checks that the merchant and api cache cleanup tasks delete everything inside their cache
 * directories, nested folders included. The directories themselves stay in place, so list()
 * returns an empty array rather than null.
 */
package app.krn.perf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import env.AppEnvironment;
import krncache.KrnCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KrnCacheCleanTaskTest {

    @Test
    public void startUpTasksEmptyTheMerchantAndApiCaches() throws Exception {
        AppEnvironment.init(RuntimeEnvironment.getApplication());
        File merchant = KrnCacheManager.getCacheDir("merchant");
        File nested = new File(merchant, "bundle");
        // mkdirs also creates the merchant directory. Each assertTrue guards the setup so that a
        // failed create cannot make the empty check pass trivially.
        assertTrue(nested.mkdirs());
        assertTrue(new File(merchant, "a.json").createNewFile());
        assertTrue(new File(nested, "b.json").createNewFile());
        File api = KrnCacheManager.getCacheDir("api");
        assertTrue(api.mkdirs());
        assertTrue(new File(api, "response").createNewFile());

        MerchantCacheCleanTask.INSTANCE.run();
        ApiCacheTask.INSTANCE.run();

        assertEquals(0, merchant.list().length);
        assertEquals(0, api.list().length);
    }
}
