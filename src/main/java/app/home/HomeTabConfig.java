/*
 * Serializable holder for one HomeTabStruct, which Gson maps to and from the JSON key
 * "homeTabStruct".
 */
package app.home;

import com.google.gson.annotations.SerializedName;

import hometab.HomeTabStruct;

import java.io.Serializable;

public class HomeTabConfig implements Serializable {
    @SerializedName("homeTabStruct")
    public HomeTabStruct mHomeTabStruct;
}
