/*
 * Supplies CDNUrl arrays of a requested length through PrimitiveArrayConstructor. It holds the
 * OperationBarInfo adapter it was created with.
 */
package feedmodel;

import com.kwai.components.feedmodel.OperationBarInfo$TypeAdapter;
import com.vimeo.stag.KnownTypeAdapters;
import com.velbeno.gifshow.model.CDNUrl;

public class OperationBarInfoArrayFactory implements KnownTypeAdapters.PrimitiveArrayConstructor<CDNUrl> {
    public final OperationBarInfo$TypeAdapter adapter;
    public OperationBarInfoArrayFactory(OperationBarInfo$TypeAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public CDNUrl[] construct(int size) {
        // Elements start as null, and a negative size throws NegativeArraySizeException.
        return new CDNUrl[size];
    }
}
