package prime;

import com.google.gson.annotations.SerializedName;

/**
 * The promoted label shown over a share section: text, size and colours.
 */
public class PrimeInfo {
    @SerializedName("primeText")
    public String mPrimeText;

    @SerializedName("primeFontSize")
    public int mPrimeFontSize;

    @SerializedName("primeFontColor")
    public String mPrimeFontColor;

    @SerializedName("primeBgColor")
    public String mPrimeBgColor;
}
