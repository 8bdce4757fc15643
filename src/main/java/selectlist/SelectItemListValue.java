package selectlist;

import com.velbeno.gifshow.base.livedata.UpdateType;

import java.util.ArrayList;
import java.util.List;

/** The album's selected items with the last change made to them (its type and the indices it touched). */
public class SelectItemListValue<T> {
    public final List<T> items = new ArrayList<>();
    public int fromIndex = -1;
    public int toIndex = -1;
    private UpdateType updateType = UpdateType.ALL;

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }

    public void setUpdateType(UpdateType updateType) {
        this.updateType = updateType;
    }
}
