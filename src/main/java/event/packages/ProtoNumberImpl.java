/*
 * Runtime instance of the kotlinx.serialization ProtoNumber annotation, which the serializers'
 * descriptors attach to each element to give its protobuf field number. It reports ProtoNumber as
 * its annotation type and compares and hashes by number.
 */
package event.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.protobuf.ProtoNumber;

public final class ProtoNumberImpl implements ProtoNumber {
    public int number;

    public ProtoNumberImpl(int number2) {
        // If PatchProxy handles the call, the constructor returns early and number keeps its
        // default of 0.
        if (PatchProxy.applyVoidInt(ProtoNumberImpl.class, "1", this, number2)) {
            return;
        }
        this.number = number2;
    }

    @Override
    public final Class annotationType() {
        return ProtoNumber.class;
    }

    @Override
    public final int number() {
        return this.number;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        Object proxy2 = PatchProxy.applyOneRefs(other, this, ProtoNumberImpl.class, "2");
        if (proxy2 != PatchProxyResult.class) {
            return (Boolean) proxy2;
        } else if (!(other instanceof ProtoNumber) || number() != ((ProtoNumber) other).number()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        Object proxy2 = PatchProxy.apply(this, ProtoNumberImpl.class, "3");
        // A fixed constant XORed with number, so equal numbers give equal hashes.
        return proxy2 != PatchProxyResult.class ? ((Number) proxy2).intValue() : 0x6a14c937 ^ this.number;
    }

    @Override
    @NotNull
    public final String toString() {
        Object proxy2 = PatchProxy.apply(this, ProtoNumberImpl.class, "4");
        return proxy2 != PatchProxyResult.class ? (String) proxy2 : "@kotlinx.serialization.protobuf.ProtoNumber(number=" + this.number + ")";
    }
}
