package toolmodel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import bridgebeans.StartUpParams;

/**
 * Reply of the tool bridge's switch reads (getStartUpData, getKswitchData): each asked switch
 * with the value found.
 */
public class SwitchResult {
    @SerializedName("result")
    public int mResult;
    public List<StartUpParams.Item> resultData = new ArrayList<>();
}
