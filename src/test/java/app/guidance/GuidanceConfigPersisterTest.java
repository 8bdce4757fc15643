/*
 * Checks that saving a GuidanceConfig writes its start-up collect settings as JSON under the key
 * buttonGuidanceSetting in PrefsHolder.preferences. In the saved JSON the values sit at the top
 * level under xDaysNoActions and bubbleText, without the m prefix of the fields.
 */
package app.guidance;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import feedprefs.PrefsHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuidanceConfigPersisterTest {

    @Test
    public void saveWritesTheButtonGuidanceAsJson() throws Exception {
        GuidanceConfig config = new GuidanceConfig();
        config.mStartUpCollectConfig = new StartUpCollectConfig();
        config.mStartUpCollectConfig.mXDaysNoActions = 7;
        config.mStartUpCollectConfig.mBubbleText = "hi";

        new GuidanceConfigPersister().save(config);

        // If nothing was saved, getString returns the null default and parsing fails, so the test
        // does not pass on an absent key.
        JsonObject saved = JsonParser.parseString(
                PrefsHolder.preferences.getString("buttonGuidanceSetting", null)).getAsJsonObject();
        assertEquals(7, saved.get("xDaysNoActions").getAsInt());
        assertEquals("hi", saved.get("bubbleText").getAsString());
    }
}
