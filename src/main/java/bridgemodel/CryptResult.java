package bridgemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a bridge call (see app/bridge5): the encrypted (Base64) or decrypted text.
 */
public class CryptResult {
    @SerializedName("result")
    public String mResult;
}
