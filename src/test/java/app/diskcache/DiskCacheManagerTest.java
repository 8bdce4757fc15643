/*
 * Checks how DiskCacheManager interpolates a factor and a constant from score weights, and that
 * with no config nothing is managed.
 */
package app.diskcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.config.CacheScoreWeight;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class DiskCacheManagerTest {

    /**
     * A weight point: at this score, the factor and the constant take these values.
     */
    private static CacheScoreWeight weight(float score, float factor, float constant) {
        CacheScoreWeight w = new CacheScoreWeight();
        w.score = score;
        w.factor = factor;
        w.constant = constant;
        return w;
    }

    @Test
    public void likeScoreInterpolatesBetweenTheWeightsAroundIt() {
        DiskCacheManager manager = DiskCacheManager.INSTANCE;
        Pair<Float, Float> between = manager.interpolateFactor(0.25f,
                Arrays.asList(weight(1f, 2f, 10f), weight(0f, 1f, 0f)));
        // The weights (score 0, factor 1, constant 0) and (1, 2, 10) are given out of order; 0.25
        // of the way gives factor 1 + 0.25 × 1 = 1.25 and constant 0.25 × 10 = 2.5.
        assertEquals(1.25f, between.getFirst(), 1e-4f);
        assertEquals(2.5f, between.getSecond(), 1e-4f);
        // Outside the scores the nearest weight holds; no weights leave the limits as they are.
        assertEquals(2f, manager.interpolateFactor(3f, Arrays.asList(weight(0f, 1f, 0f), weight(1f, 2f, 10f))).getFirst(), 0f);
        // The limits left as they are come back as factor 1 and constant 0.
        assertEquals(new Pair<>(1f, 0f), manager.interpolateFactor(0.5f, Collections.emptyList()));
    }

    @Test
    public void withNoStoredConfigNoPathIsManaged() {
        // Clearing the cached config makes getConfig fall back to a config whose enable is false.
        DiskCacheManager.cachedConfig = null;
        assertFalse(DiskCacheManager.INSTANCE.getConfig().enable);
        // The path files/any then gets the shared emptyPathConfig object itself.
        assertSame(DiskCacheManager.emptyPathConfig, DiskCacheManager.INSTANCE.getPathConfig("files/any", true));
    }
}
