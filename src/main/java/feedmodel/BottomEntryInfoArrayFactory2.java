/*
 * Second CDNUrl array constructor for the BottomEntryInfo adapter. It creates arrays through
 * PrimitiveArrayConstructor and keeps the adapter passed in.
 */
package feedmodel;

import com.kwai.components.feedmodel.BottomEntryInfo$TypeAdapter;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class BottomEntryInfoArrayFactory2 implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public final BottomEntryInfo$TypeAdapter adapter;
    public BottomEntryInfoArrayFactory2(BottomEntryInfo$TypeAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public CDNUrl[] construct(int size) {
        // A negative size throws NegativeArraySizeException.
        return new CDNUrl[size];
    }
}
