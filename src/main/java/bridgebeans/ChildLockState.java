/*
 * Carries the child lock answer as an int result and a boolean.
 */
package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Result of tool.isChildLockEnable.
 */
public class ChildLockState {
    @SerializedName("result")
    public int mResult;
    public boolean enable;
}
