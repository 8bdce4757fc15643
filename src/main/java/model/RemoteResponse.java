package model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The plugin backend's answer with the remote plugin config; result 1 means success. */
public class RemoteResponse {
    @SerializedName("result")
    public int result;

    @SerializedName("source")
    public String source;

    @SerializedName("plugins")
    public List<RemotePlugin> plugins;
}
