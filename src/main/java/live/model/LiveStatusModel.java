/*
 * Serializable model whose int live status Gson maps from the JSON field liveStatus.
 */
package live.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveStatusModel implements Serializable {

    public static final long serialVersionUID = 3624688898586324782L;
    @SerializedName("liveStatus")
    public int mLiveStatus;
}
