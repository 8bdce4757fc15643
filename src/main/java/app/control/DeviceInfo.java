/*
 * Describes an app install by pkg, did, oaid, version code and version name, which Gson serializes
 * under the snake_case names. toString renders the object as JSON through the SDK's shared
 * serializer and returns an empty string when that fails. equals compares every field
 * case-sensitively and needs each field on this side to be non-null. hashCode adds up the field
 * hashes, with null counting as 0.
 */
package app.control;

import kotlin.text.StringsKt;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import core.ResultCompat;
import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import sdk.SdkContext;

import com.google.gson.annotations.SerializedName;

public final class DeviceInfo implements Serializable {
    public static final DeviceInfoCompanion Companion = new DeviceInfoCompanion(null);
    public static final long serialVersionUID = 0;
    @SerializedName("pkg")
    @Nullable
    @JvmField
    public String pkg = "";
    @SerializedName("did")
    @Nullable
    @JvmField
    public String did = "";
    @SerializedName("oaid")
    @Nullable
    @JvmField
    public String oaid = "";
    @SerializedName("version_code")
    @Nullable
    @JvmField
    public String versionCode = "";
    @SerializedName("version_name")
    @Nullable
    @JvmField
    public String versionName = "";

    @Override
    public int hashCode() {
        String pkg = this.pkg;
        int i = 0;
        // The hashes are summed rather than multiplied by 31. So pkg "a" with did "b" gives 97+98
        // = 195, and pkg "b" with did "a" gives the same.
        int hashCode = pkg != null ? (pkg != null ? pkg.hashCode() : 0) + 0 : 0;
        String did = this.did;
        if (did != null) {
            hashCode += did != null ? did.hashCode() : 0;
        }
        String oaid = this.oaid;
        if (oaid != null) {
            hashCode += oaid != null ? oaid.hashCode() : 0;
        }
        String versionCode = this.versionCode;
        if (versionCode != null) {
            hashCode += versionCode != null ? versionCode.hashCode() : 0;
        }
        String versionName = this.versionName;
        return versionName != null ? hashCode + (versionName != null ? versionName.hashCode() : i) : hashCode;
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        Object result;
        try {
            ResultCompat.Companion companion = ResultCompat.Companion;
            // Any Throwable raised while getting the serializer or writing the JSON is caught and
            // stored as a failure result, so toString does not throw.
            result = ResultCompat.constructor_impl(SdkContext.instance.getSerializer().toJson(this));
        } catch (Throwable error) {
            ResultCompat.Companion companion = ResultCompat.Companion;
            result = ResultCompat.constructor_impl(ResultKt.createFailure(error));
        }
        // A failed result is replaced by the empty string. Otherwise the stored value is the JSON
        // text, and the cast to String succeeds.
        if (ResultCompat.exceptionOrNull_impl(result) != null) {
            result = "";
        }
        return (String) result;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        // This needs the exact DeviceInfo class, not a subclass. Each later check returns false at
        // the first null or differing field.
        if (Intrinsics.areEqual(obj.getClass(), DeviceInfo.class) && (obj instanceof DeviceInfo)) {
            String pkg = this.pkg;
            if (pkg == null) {
                return false;
            }
            DeviceInfo deviceInfo = (DeviceInfo) obj;
            // StringsKt.equals with ignoreCase false is a case-sensitive match. A null field on
            // the other object fails it, because this side is already non-null.
            if (true != StringsKt.equals(pkg, deviceInfo.pkg, false)) {
                return false;
            }
            String did = this.did;
            if (did != null && true == StringsKt.equals(did, deviceInfo.did, false)) {
                String oaid = this.oaid;
                if (oaid != null && true == StringsKt.equals(oaid, deviceInfo.oaid, false)) {
                    String versionCode = this.versionCode;
                    if (versionCode != null && true == StringsKt.equals(versionCode, deviceInfo.versionCode, false)) {
                        String versionName = this.versionName;
                        return versionName != null && true == StringsKt.equals(versionName, deviceInfo.versionName, false);
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public static final class DeviceInfoCompanion {
        public DeviceInfoCompanion() {
        }

        public DeviceInfoCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
