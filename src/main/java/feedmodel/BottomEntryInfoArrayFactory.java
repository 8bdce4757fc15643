/*
 * Supplies CDNUrl arrays of a requested length through PrimitiveArrayConstructor. It holds the
 * BottomEntryInfo adapter it was created with.
 */
package feedmodel;

import com.kwai.components.feedmodel.BottomEntryInfo$TypeAdapter;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class BottomEntryInfoArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public final BottomEntryInfo$TypeAdapter adapter;
    public BottomEntryInfoArrayFactory(BottomEntryInfo$TypeAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public CDNUrl[] construct(int size) {
        // Elements start as null, and a size of zero gives an empty array.
        return new CDNUrl[size];
    }
}
