/*
 * Round-trips ModelMetaExtContainer through a Parcel with MetaExtParcelConverter. toParcel writes
 * the cached JSON object and the cached map of JSON elements, and fromParcel rebuilds both,
 * compared by Gson's value equality. The second test pins the layout written for an empty
 * container: a fixed leading int, then a zero for each of the two parts, and nothing more.
 */
package app.model.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kwai.framework.model.metaext.ModelMetaExtContainer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetaExtParcelConverterTest {

    @Test
    public void containerSurvivesAParcelRoundTrip() {
        JsonObject object = new JsonObject();
        object.addProperty("a", 1);
        JsonObject entry = new JsonObject();
        entry.addProperty("b", "x");
        Map<String, JsonElement> map = new HashMap<>();
        map.put("k", entry);
        ModelMetaExtContainer input = new ModelMetaExtContainer();
        input.setCachedJsonObject(object);
        input.setCachedJsonMap(map);

        Parcel parcel = Parcel.obtain();
        new MetaExtParcelConverter().toParcel(input, parcel);
        // The read must start where writing began, so the position is rewound to 0 before
        // fromParcel.
        parcel.setDataPosition(0);
        ModelMetaExtContainer output = new MetaExtParcelConverter().fromParcel(parcel);

        assertEquals(object, output.getCachedJsonObject());
        assertEquals(map, output.getCachedJsonMap());
        parcel.recycle();
    }

    @Test
    public void emptyPartsWriteTwoZeroInts() {
        Parcel parcel = Parcel.obtain();
        new MetaExtParcelConverter().toParcel(new ModelMetaExtContainer(), parcel);
        parcel.setDataPosition(0);
        assertEquals(0x7FCDCDCD, parcel.readInt());
        assertEquals(0, parcel.readInt());
        assertEquals(0, parcel.readInt());
        // dataAvail of 0 shows that the empty container takes exactly these three ints, 12 bytes.
        assertEquals(0, parcel.dataAvail());

        parcel.setDataPosition(0);
        ModelMetaExtContainer output = new MetaExtParcelConverter().fromParcel(parcel);
        assertNull(output.getCachedJsonObject());
        assertNull(output.getCachedJsonMap());
        parcel.recycle();
    }
}
