/*
 * Wraps a single non-null order id string as an immutable record and converts it to and from
 * kotlinx.serialization formats. The nested serializer's descriptor has one optional element
 * tagged with ProtoNumberAnnotation 1. deserialize records in bit 0 whether that element was read,
 * and the synthetic constructor falls back to an empty string when it was not. serialize omits an
 * empty id unless the format asks for defaults, so an empty id and a missing one decode to the
 * same value. equals, hashCode and toString use only the id.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class KsOrderInfoPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String ksOrderId;

    /**
     * Delegates with the empty string, which is the same default the serializer omits on write and
     * restores on read.
     */
    public KsOrderInfoPackage() {
        this("");
    }

    public KsOrderInfoPackage(@NotNull String ksOrderId) {
        super();
        // A null id passed from Java fails here with an exception before the field is set, which
        // keeps the @NotNull contract.
        Intrinsics.checkNotNullParameter(ksOrderId, "ksOrderId");
        this.ksOrderId = ksOrderId;
    }

    /**
     * Used by the generated serializer; bit 0 of seen0 is set when ksOrderId was read from the input.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public KsOrderInfoPackage(int seen0, String ksOrderId, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // No element is required, so the mask tested here is 0 and this branch never throws.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, KsOrderInfoPackageSerializer.INSTANCE.getDescriptor());
        }
        // Bit 0 clear means the id never arrived. The deserializer then passes null, and this
        // branch replaces it with an empty string.
        if ((seen0 & 1) == 0) {
            this.ksOrderId = "";
        } else {
            this.ksOrderId = ksOrderId;
        }
    }

    @Override
    public int hashCode() {
        // A PatchProxy result other than the PatchProxyResult.class marker is unboxed and returned
        // in place of the id's hash.
        Object apply = PatchProxy.apply(this, KsOrderInfoPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number)apply).intValue();
        }
        // Equals the id's own hash, which stays consistent with equals comparing only the id.
        return this.ksOrderId.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object that) {
        // A PatchProxy result other than the marker decides equality directly.
        Object applyOneRefs = PatchProxy.applyOneRefs(that, this, KsOrderInfoPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean)applyOneRefs).booleanValue();
        }
        if (this == that) {
            return true;
        }
        // Rejects null and other types before the cast.
        if (that instanceof KsOrderInfoPackage == false) {
            return false;
        }
        KsOrderInfoPackage other = (KsOrderInfoPackage) that;
        if (!Intrinsics.areEqual(this.ksOrderId, other.ksOrderId)) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, KsOrderInfoPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String)apply;
        }
        // The id is printed unquoted, so an empty id shows as nothing after the equals sign.
        return "KsOrderInfoPackage(ksOrderId=" + this.ksOrderId + ")";
    }

    public static final class Companion extends Object {
        public Companion() {
            super();
        }

        @NotNull
        public final KSerializer<KsOrderInfoPackage> serializer() {
            // Returns the shared singleton, so every caller gets the same serializer and
            // descriptor.
            return KsOrderInfoPackageSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }

    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class KsOrderInfoPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final KsOrderInfoPackage.KsOrderInfoPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is assigned first because the descriptor constructor receives it.
            INSTANCE = new KsOrderInfoPackage.KsOrderInfoPackageSerializer();
            PluginGeneratedSerialDescriptor ksOrderInfoPackageSerializer = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.KsOrderInfoPackage", KsOrderInfoPackage.KsOrderInfoPackageSerializer.INSTANCE, 1);
            // One optional element; the annotation pushed next attaches to it because it is the
            // element just added.
            ksOrderInfoPackageSerializer.addElement("ksOrderId", true);
            ksOrderInfoPackageSerializer.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = ksOrderInfoPackageSerializer;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // A single string serializer, matching the only descriptor element.
            return new KSerializer[] { StringSerializer.INSTANCE };
        }

        @Override
        public Object deserialize(@NotNull Decoder decoder) {
            String ksOrderId;
            int mask;
            Object apply = PatchProxy.applyOneRefs(decoder, this, KsOrderInfoPackage.KsOrderInfoPackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (KsOrderInfoPackage)apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Sequential formats supply the one element directly, so the mask is 1.
            if (compositeDecoder.decodeSequentially()) {
                ksOrderId = compositeDecoder.decodeStringElement(descriptor, 0);
                mask = 1;
            } else {
                // ksOrderId stays null if the input has no element, and the constructor later
                // turns that into an empty string. A repeated element overwrites the earlier
                // value.
                ksOrderId = null;
                int seenMask = 0;
                int decoding = 1;
                while (decoding != 0) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        decoding = 0;
                    } else {
                        if (index != 0) {
                            // Only index 0 exists, so any other index besides -1 aborts decoding.
                            throw new UnknownFieldException(index);
                        }
                        ksOrderId = compositeDecoder.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                    }
                }
                mask = seenMask;
            }
            // endStructure must close the structure opened above before the object is built from
            // the mask.
            compositeDecoder.endStructure(descriptor);
            return new KsOrderInfoPackage(mask, ksOrderId, null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
            KsOrderInfoPackage ksOrderInfoPackage = (KsOrderInfoPackage) value;
            // When applyVoidTwoRefs returns true, nothing below is written and the structure is
            // never opened.
            if (!PatchProxy.applyVoidTwoRefs(encoder, ksOrderInfoPackage, this, KsOrderInfoPackage.KsOrderInfoPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(ksOrderInfoPackage, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                // The default value is written only when the format asks for it.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(ksOrderInfoPackage.ksOrderId, "")) {
                    compositeEncoder.encodeStringElement(descriptor, 0, ksOrderInfoPackage.ksOrderId);
                }
                // Closes the structure even when the id was omitted, leaving an empty structure in
                // the output.
                compositeEncoder.endStructure(descriptor);
            }
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return KsOrderInfoPackage.KsOrderInfoPackageSerializer.descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, KsOrderInfoPackage.KsOrderInfoPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[])apply;
            }
            // Falls back to the interface default, which returns an empty array for a class
            // without type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

    }

}
