package app.sharemodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The server's QR code for a share: the image (Base64 of its bytes) and the code's types, first the main one. */
public class ShareImageResponse {
    @SerializedName("qrCodeImage")
    public String mQRCodeImage;

    @SerializedName("qrCodeTypes")
    public List<String> mQRCodeTypes;
}
