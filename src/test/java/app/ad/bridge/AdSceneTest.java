package app.ad.bridge;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdSceneTest {

    @Test
    public void eachAdBridgeHasItsSceneName() {
        assertEquals("advertise", AdvertiseScene.getSceneName(null));
        assertEquals("KwaiAd", KwaiAdScene.getSceneName(null));
        assertEquals("advertise", NeoAdScene.getSceneName(null));
    }
}
