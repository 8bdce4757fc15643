package app.hybrid;

import com.kwai.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import qo3.f_2;

import gi.c_2;

public final class ResponseInfo {

    @c_2("Status")
    @f_2
    public int status;

    @NotNull
    public final String getAlias() {
        return this.alias;
    }

    @NotNull
    @c_2("Content-Type")
    @f_2
    public String contentType;


    @c_2("headers")
    @NotNull
    @f_2
    public Map<String, String> headerMap;

    @c_2("alias")
    @NotNull
    public String alias;

    public ResponseInfo() {
        if (PatchProxy.applyVoid(this, ResponseInfo.class, "2")) {
            return;
        }
        // These defaults keep the strings and the header map non-null; LinkedHashMap keeps headers
        // in insertion order. status stays 0.
        contentType = "";
        headerMap = new LinkedHashMap();
        alias = "";
    }
}
