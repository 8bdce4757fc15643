package app.model.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.kwai.framework.model.metaext.ModelMetaExtContainer;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetaExtParcelConverterTest {

    @Test
    public void containerRoundTripsThroughAParcel() {
        ModelMetaExtContainer container = new ModelMetaExtContainer();
        JsonObject object = new JsonObject();
        object.addProperty("a", 1);
        container.setCachedJsonObject(object);
        Map<String, JsonElement> map = new HashMap<>();
        map.put("k", new JsonPrimitive("v"));
        container.setCachedJsonMap(map);

        MetaExtParcelConverter converter = new MetaExtParcelConverter();
        Parcel parcel = Parcel.obtain();
        converter.toParcel(container, parcel);
        parcel.setDataPosition(0);
        ModelMetaExtContainer read = converter.fromParcel(parcel);

        assertEquals(object, read.getCachedJsonObject());
        assertEquals(map, read.getCachedJsonMap());
    }

    @Test
    public void emptyPartsWriteTwoZerosAndAMissingMagicWordIsRolledBack() {
        MetaExtParcelConverter converter = new MetaExtParcelConverter();
        Parcel parcel = Parcel.obtain();
        converter.toParcel(new ModelMetaExtContainer(), parcel);
        parcel.setDataPosition(0);
        parcel.readInt();
        assertEquals(0, parcel.readInt());
        assertEquals(0, parcel.readInt());

        Parcel other = Parcel.obtain();
        other.writeInt(42);
        other.setDataPosition(0);
        ModelMetaExtContainer read = converter.fromParcel(other);
        assertNull(read.getCachedJsonObject());
        assertEquals(0, other.dataPosition());
    }
}
