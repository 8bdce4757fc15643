/*
 * Gson-mapped response description read from keys Status, Content-Type, headers and alias. The
 * constructor makes the strings empty and the header map an empty LinkedHashMap unless PatchProxy
 * handles the call.
 */
package app.hybrid;

import com.kwai.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

import com.google.gson.annotations.SerializedName;

public final class ResponseInfo {

    @SerializedName("Status")
    @JvmField
    public int status;

    @NotNull
    public final String getAlias() {
        return this.alias;
    }

    @NotNull
    @SerializedName("Content-Type")
    @JvmField
    public String contentType;


    @SerializedName("headers")
    @NotNull
    @JvmField
    public Map<String, String> headerMap;

    @SerializedName("alias")
    @NotNull
    public String alias;

    public ResponseInfo() {
        if (PatchProxy.applyVoid(this, ResponseInfo.class, "2")) {
            return;
        }
        contentType = "";
        headerMap = new LinkedHashMap();
        alias = "";
    }
}
