/*
 * Lets code build ProtoNumber values directly as plain objects carrying one field number, which
 * number(), equals, hashCode and toString all read, and which the serializers' descriptors attach
 * through pushAnnotation.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.lang.annotation.Annotation;

import kotlinx.serialization.protobuf.ProtoNumber;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProtoNumberAnnotation implements ProtoNumber {
    public int number;

    public ProtoNumberAnnotation(int number) {
        // If PatchProxy reports that it handled the call, the constructor returns early and number
        // stays at its default of 0.
        if (PatchProxy.applyVoidInt(ProtoNumberAnnotation.class, "1", this, number)) {
            return;
        }
        this.number = number;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        // Reports ProtoNumber as the type, so code inspecting annotations treats this object like
        // a @ProtoNumber.
        return ProtoNumber.class;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ProtoNumberAnnotation.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // Accepts any ProtoNumber implementation, not only this class, and compares nothing but
        // the number.
        if (!(obj instanceof ProtoNumber)) {
            return false;
        }
        return number() == ((ProtoNumber) obj).number();
    }

    @Override
    public final int hashCode() {
        Object apply = PatchProxy.apply(this, ProtoNumberAnnotation.class, "3");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // XORs the number with a fixed constant, so equal numbers give equal hashes, as equals
        // requires.
        return 0x6a14c937 ^ this.number;
    }

    @Override
    public final int number() {
        return this.number;
    }

    @Override
    @NotNull
    public final String toString() {
        Object apply = PatchProxy.apply(this, ProtoNumberAnnotation.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "@kotlinx.serialization.protobuf.ProtoNumber(number=" + this.number + ')';
    }
}
