/*
 * Holds a score, a JSON feature object and a timestamp, and toJsonStr writes them under the same
 * keys that the Gson annotations use.
 */
package com.kwai.video.hodor.evefeature;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class EveFeature {
    @SerializedName("score")
    public int score;

    @SerializedName("feature")
    public JSONObject feature;

    @SerializedName("timestamp")
    public long timestamp;

    public String toJsonStr() {
        Object apply = PatchProxy.apply(this, EveFeature.class, "1");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("score", score);
            // Putting a null feature removes the key, so it is absent from the output.
            jsonObject.put("feature", feature);
            jsonObject.put("timestamp", timestamp);
        } catch (Exception e) {
            // Any failure while building the object yields an empty string instead of an
            // exception.
            return "";
        }
        return jsonObject.toString();
    }
}
