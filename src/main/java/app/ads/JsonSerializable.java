/*
 * Declares a pair of methods for loading state from an org.json JSONObject and writing it back to
 * one.
 */
package app.ads;

import org.json.JSONObject;

public interface JsonSerializable {

    void fromJson(JSONObject json);

    JSONObject toJson();

}
