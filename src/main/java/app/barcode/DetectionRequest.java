/*
 * Message class for a detection request with a format number, a raw value, a repeated items list
 * and a payload that starts as l_2.zzb. parseFrom reads a request from bytes using an extension
 * registry. F answers the message runtime's numbered requests, including caching whether the
 * message is initialized.
 */
package app.barcode;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.u_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;

import proto.ExtensionLookup;
import proto.MessageLike;
import proto.ProtoList;

public final class DetectionRequest extends u_2<DetectionRequest, RequestBuilder> implements MessageLike {
    public static final DetectionRequest DEFAULT_INSTANCE = new DetectionRequest();
    public int flags;
    public int format;
    public byte memoizedIsInitialized = 2;
    /**
     * Starts as the list returned by u_2.s(), never null.
     */
    public ProtoList items = u_2.s();
    public String rawValue = "";
    public com.google.android.gms.internal.mlkit_vision_barcode_bundled.l_2 payload = com.google.android.gms.internal.mlkit_vision_barcode_bundled.l_2.zzb;

    static {
        u_2.y(DetectionRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Delegates to u_2.o with the shared default instance as the prototype. Callers must handle
     * the checked zzeo that the method declares.
     */
    public static DetectionRequest parseFrom(byte[] bytes, ExtensionLookup registry) throws zzeo {
        return (DetectionRequest) u_2.o(DEFAULT_INSTANCE, bytes, registry);
    }

    // Dispatches the message runtime's operations by index.
    @Override
    @NonNull
    public final Object F(int i, @NonNull Object input, @NonNull Object extra) {
        // state defaults to 1 and is cleared only when input is null. For example, F(2, null, x)
        // stores 0 and F(2, obj, x) stores 1.
        int state = 1;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                if (input == null) {
                    state = 0;
                }
                this.memoizedIsInitialized = (byte) state;
                return null;
            case 2:
                // The table passed to u_2.v references Result.class and StatusVerifier.INSTANCE,
                // and that verifier accepts only 0, 1 and 2.
                return u_2.v(DEFAULT_INSTANCE, "", new Object[]{"", "", Result.class, "", StatusVerifier.INSTANCE, "", ""});
            case 3:
                return new DetectionRequest();
            case 4:
                // The null fills RequestBuilder's constructor argument.
                return new RequestBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static DetectionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
