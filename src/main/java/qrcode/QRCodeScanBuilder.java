package qrcode;

import android.content.Context;

import navigation.IntentBuilder;

public interface QRCodeScanBuilder extends IntentBuilder<QRCodeScanBuilder> {
    QRCodeScanBuilder init(Context context);

    QRCodeScanBuilder setTag(String tag);
}
