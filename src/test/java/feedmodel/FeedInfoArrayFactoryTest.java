/*
 * Checks the array factory that makes CDNUrl arrays for the Stag adapters, and checks that those
 * adapters read the icon URL arrays of BottomEntryInfo and OperationBarInfo from JSON.
 */
package feedmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kwai.components.feedmodel.BottomEntryInfo;
import com.kwai.components.feedmodel.BottomEntryInfo$TypeAdapter;
import com.kwai.components.feedmodel.OperationBarInfo;
import com.kwai.components.feedmodel.Stag;
import com.velbeno.gifshow.model.CDNUrl;

import org.junit.Test;

public class FeedInfoArrayFactoryTest {

    @Test
    public void theArrayFactoriesMakeTheIconArraysTheStagAdaptersRead() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new Stag.Factory()).create();
        // construct only allocates an array of the requested length, with every slot null.
        CDNUrl[] made = new BottomEntryInfoArrayFactory(new BottomEntryInfo$TypeAdapter(gson)).construct(3);
        assertEquals(3, made.length);
        assertNull(made[0]);

        BottomEntryInfo entry = gson.fromJson(
                "{\"iconUrls\":[{\"cdn\":\"a\",\"url\":\"u1\"},{\"cdn\":\"b\",\"url\":\"u2\"}],\"other\":1}",
                BottomEntryInfo.class);
        // The unknown field other is skipped, and each element of iconUrls is read as a CDNUrl.
        assertEquals(2, entry.mIconUrls.length);
        assertEquals("u2", entry.mIconUrls[1].getUrl());
        // A field that is absent from the JSON stays null rather than becoming an empty array.
        assertNull(entry.mDarkIconUrls);

        OperationBarInfo bar = gson.fromJson("{\"darkIconUrls\":[]}", OperationBarInfo.class);
        assertEquals(0, bar.mDarkIconUrls.length);
        // An empty array survives the round trip and is written back as [].
        assertEquals("{\"darkIconUrls\":[]}", gson.toJson(bar));
    }
}
