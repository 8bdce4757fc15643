/*
 * Fetches an OAID from a vendor content provider and hands it to the callback. fetchOaid acquires
 * a client for the identity URI, calls its getOAID method and frees the client. It then requires
 * code 0 and a non-empty id. Failures after the client is acquired are turned into onError with
 * the exception's message.
 */
package app.oaid;

import oaid.OaidCallback;
import oaid.OaidSupplier;

import android.annotation.SuppressLint;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.kwai.robust.PatchProxy;

public class OaidProvider implements OaidSupplier {

    public Context context;

    public OaidProvider(Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, OaidProvider.class, "1")) {
            return;
        }
        this.context = context;
    }


    @SuppressLint("AnnotateVersionCheck")
    @Override
    public boolean isSupported() {
        // Support is gated only on Android 10 (API 29) or later.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    @Override
    public void fetchOaid(OaidCallback callback) {
        if (PatchProxy.applyVoidOneRefs(callback, this, OaidProvider.class, "2")) {
            return;
        }

        // A missing context or callback returns without any callback.
        if (context == null || callback == null) {
            return;
        }

        if (!isSupported()) {
            callback.onError("Only supports Android 10.0 for Nubia");
            return;
        }

        try {
            Uri contentUri = Uri.parse("content://cn.nubia.identity/identity");
            ContentResolver resolver = context.getContentResolver();
            ContentProviderClient providerClient = resolver.acquireContentProviderClient(contentUri);
            // When no provider answers the URI, the method returns without calling either
            // callback.
            if (providerClient == null) {
                return;
            }
            Bundle result;
            try {
                result = providerClient.call("getOAID", null, null);
            } finally {
                // The finally frees the client even if call throws; close exists from API 24, and
                // release is used below that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    providerClient.close();
                } else {
                    providerClient.release();
                }
            }

            if (result == null) {
                throw new IllegalStateException("OAID query failed: bundle is null");
            }
            // A missing code reads as -1, so only an explicit 0 with a non-empty id counts as
            // success; otherwise the bundle's message goes into the error.
            int code = result.getInt("code", -1);
            String id = code == 0 ? result.getString("id") : null;
            if (id == null || id.length() == 0) {
                throw new IllegalStateException("OAID query failed: " + result.getString("message"));
            }
            callback.onSuccess(id);
        } catch (Throwable e) {
            // Catching Throwable routes every failure, including the IllegalStateExceptions above,
            // to onError; the message passed may be null.
            callback.onError(e.getMessage());
        }
    }
}
