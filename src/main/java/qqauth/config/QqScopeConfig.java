/*
 * Holds the auth scope list read from the qqConnectAuthScope JSON key.
 */
package qqauth.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QqScopeConfig implements Serializable {
    @SerializedName("qqConnectAuthScope")
    public List<String> mQQScope;
}
