/*
 * Gson-mapped bottom bar settings: the left and right entry lists, the number of icons per row,
 * per-button layout and data keyed by integer id, and a fold priority list.
 */
package app.bottombar;

import app.button.ButtonData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BottomBarConfig implements Serializable {
    public static final long serialVersionUID = 6122552083569672542L;

    @SerializedName("bottomBarEntry")
    public BottomBarEntry mBottomBarEntry;

    @SerializedName("maxIconPerRow")
    public int mMaxIconPerRow;

    public Map<Integer, Set<Integer>> mOrderedExcludedMap;

    @SerializedName("buttonLayout")
    public Map<Integer, Object> mButtonLayout;

    @SerializedName("buttonData")
    public Map<Integer, ButtonData> mButtonData;

    /**
     * 折叠优先级
     */
    public List<Integer> mFunctionFoldPriorityEntry;
}
