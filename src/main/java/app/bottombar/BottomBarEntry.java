/*
 * Gson-mapped pair of nested item lists for the bottom bar's left and right sides, with a validity
 * check.
 */
package app.bottombar;

import app.utility.CollectionUtils;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.List;

public class BottomBarEntry implements Serializable {
    public static final long serialVersionUID = 3259313370470499948L;

    @SerializedName("left")
    public List<List<Object>> mLeftBottomBarListItems;

    @SerializedName("right")
    public List<List<Object>> mRightBottomBarListItems;

    public boolean isValid() {
        // A PatchProxy result other than the PatchProxyResult.class marker replaces the method's
        // own answer.
        Object applyResult = PatchProxy.apply(this, BottomBarEntry.class, "1");
        if (applyResult != PatchProxyResult.class) {
            return (boolean) applyResult;
        }

        // Valid when at least one side has items according to CollectionUtils.isEmpty; when both
        // sides are empty the result is false.
        return !CollectionUtils.isEmpty(mLeftBottomBarListItems)
                || !CollectionUtils.isEmpty(mRightBottomBarListItems);
    }

}
