/*
 * Fluent intent builder for the scan screen: bind a context first, then set a tag.
 */
package qrcode;

import android.content.Context;

import intentbuilder.IntentBuilder;

public interface QRCodeScanBuilder extends IntentBuilder<QRCodeScanBuilder> {
    QRCodeScanBuilder init(Context context);

    QRCodeScanBuilder setTag(String tag);
}
