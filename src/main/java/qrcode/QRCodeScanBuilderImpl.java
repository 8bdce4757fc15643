/*
 * Builds the intent that opens the scan activity by class name, keeping the context and intent in
 * the inherited intentData. init must run before setTag, because setTag writes its extra into the
 * intent that init creates. Both methods let a patch return the builder in place of the local
 * steps.
 */
package qrcode;

import android.content.Context;
import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import intentbase.BaseIntentBuilder;

public class QRCodeScanBuilderImpl extends BaseIntentBuilder<QRCodeScanBuilder> implements QRCodeScanBuilder {
    @Override
    public final QRCodeScanBuilder init(Context context) {
        Object patchResult = PatchProxy.applyOneRefs(context, this, QRCodeScanBuilderImpl.class, "2");
        if (patchResult != PatchProxyResult.class) {
            return (QRCodeScanBuilder) patchResult;
        }
        intentData.context = context;
        intentData.intent = new Intent();
        // The target is named by a string, so the compiler does not check that the class exists.
        intentData.intent.setClassName(context, "com.velbeno.plugin.qrcode.api.QRCodeScanActivity");
        // Called once the intent and its target class are set, so the base hook sees a complete
        // intent.
        onIntentCreated();
        return this;
    }

    @Override
    public final QRCodeScanBuilder setTag(String tag) {
        Object patchResult = PatchProxy.applyOneRefs(tag, this, QRCodeScanBuilderImpl.class, "1");
        if (patchResult != PatchProxyResult.class) {
            return (QRCodeScanBuilder) patchResult;
        }
        intentData.intent.putExtra("tag", tag);
        return this;
    }
}
