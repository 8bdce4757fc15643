/*
 * Holds a name and a long duration as an immutable value and converts it to and from any
 * kotlinx.serialization format through the nested Serializer. Decoding reads elements into locals
 * and records which ones arrived in a bit mask. It passes the mask and values to the hidden
 * constructor, which fills absent fields with "" or 0. Encoding writes a field only when it
 * differs from that same default or when the encoder asks for defaults, so a default-valued field
 * is left out and comes back unchanged. equals, hashCode, toString and the serializer's
 * deserialize, serialize and typeParametersSerializers first ask PatchProxy for a replacement
 * result and return it when one is given.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;
import kotlin.Deprecated;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both fields are final and set only in the constructors. The no-argument constructor yields name
 * "" and duration 0, the same values serialize treats as defaults to leave out.
 */
@Serializable
public final class FeaturesElementStayLengthPackage {
    @NotNull
    public final String name;
    public final long duration;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public FeaturesElementStayLengthPackage() {
        Intrinsics.checkNotNullParameter("", "name");
        this.name = "";
        this.duration = 0L;
    }

    /**
     * Called by Serializer.deserialize, where bit 1 of seen stands for name and bit 2 for
     * duration. For example, seen = 2 keeps the decoded duration and sets name to "", even though
     * the name argument arrives as null.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public FeaturesElementStayLengthPackage(int seen, String name, long duration, SerializationConstructorMarker serializationConstructorMarker) {
        // seen is the bitmask of the fields that were present in the input
        if ((seen & 0) != 0) {
            // The mask 0 makes this test false for every seen, so no element is required and this
            // throw is not reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 2) == 0) {
            this.duration = 0L;
        } else {
            this.duration = duration;
        }
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // When PatchProxy returns anything other than the PatchProxyResult.class marker, that
        // object replaces the field comparison below. The same check fronts hashCode and toString.
        Object apply = PatchProxy.applyOneRefs(object, this, FeaturesElementStayLengthPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof FeaturesElementStayLengthPackage)) {
            return false;
        }
        FeaturesElementStayLengthPackage featuresElementStayLengthPackage = (FeaturesElementStayLengthPackage) object;
        // Intrinsics.areEqual compares with equals and tolerates null, so names match by content
        // rather than by identity.
        if (!Intrinsics.areEqual(this.name, featuresElementStayLengthPackage.name)) {
            return false;
        }
        return this.duration == featuresElementStayLengthPackage.duration;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, FeaturesElementStayLengthPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Folds the 64-bit duration into an int by XORing its high and low halves, as
        // Long.hashCode does. For example, duration 0x100000001 folds to 0, so name "" with that
        // duration hashes to 0. Equal objects hash alike because the same two fields are used as
        // in equals.
        return (this.name.hashCode() * 31) + (int) (this.duration ^ (this.duration >>> 32));
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, FeaturesElementStayLengthPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "FeaturesElementStayLengthPackage(name=" + this.name + ", duration=" + this.duration + ")";
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        // Assigned in the static block below. Static initializers run in text order, so INSTANCE
        // already exists when the descriptor is built with it.
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final Serializer INSTANCE = new Serializer();

        static {
            // Declares two elements, each passed true as optional: name at index 0, then duration
            // at index 1. deserialize and serialize rely on these indexes. Each
            // ProtoNumberAnnotation is pushed right after its element, which gives numbers 1 and
            // 2.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.FeaturesElementStayLengthPackage", INSTANCE, 2);
            d.addElement("name", true);
            d.pushAnnotation(new ProtoNumberAnnotation(1));
            d.addElement("duration", true);
            d.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = d;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Order must match the element indexes: String for name at 0 and Long for duration at
            // 1.
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            // The class has no type parameters, so the library default applies unless PatchProxy
            // supplies an array.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object apply = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (FeaturesElementStayLengthPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            // name stays null and duration 0 until their elements are read. The mask, not these
            // values, tells the constructor which ones to keep.
            String name = null;
            long duration = 0L;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seen;
            // In sequential mode both elements are read in index order, and the mask is set to 3
            // to mark both as present.
            if (compositeDecoder.decodeSequentially()) {
                name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                duration = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                seen = 3;
            } else {
                boolean decoding = true;
                seen = 0;
                while (decoding) {
                    // Reads elements in whatever order the input gives until decodeElementIndex
                    // returns -1 (CompositeDecoder.DECODE_DONE). Any index other than 0 or 1
                    // throws UnknownFieldException, and a repeated element overwrites the earlier
                    // value.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index == 0) {
                            name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                        } else if (index != 1) {
                            throw new UnknownFieldException(index);
                        } else {
                            duration = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                            seen |= 2;
                        }
                    } else {
                        decoding = false;
                    }
                }
            }
            // endStructure follows the last element read and comes before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            return new FeaturesElementStayLengthPackage(seen, name, duration, null);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // The cast runs before PatchProxy, so an object of another type fails here with
            // ClassCastException. A null passes the cast and is rejected by checkNotNullParameter
            // unless PatchProxy handled the call.
            FeaturesElementStayLengthPackage featuresElementStayLengthPackage = (FeaturesElementStayLengthPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, featuresElementStayLengthPackage, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(featuresElementStayLengthPackage, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                Companion companion = FeaturesElementStayLengthPackage.Companion;
                // Default values are written only when the format asks for them
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(featuresElementStayLengthPackage.name, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 0, featuresElementStayLengthPackage.name);
                }
                // 0 is the same fallback the hidden constructor uses. For example, name "" with
                // duration 5 writes only element 1 when defaults are not requested, and decoding
                // that gives seen = 2 and an equal object.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || featuresElementStayLengthPackage.duration != 0) {
                    compositeEncoder.encodeLongElement(serialDescriptor, 1, featuresElementStayLengthPackage.duration);
                }
                compositeEncoder.endStructure(serialDescriptor);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<FeaturesElementStayLengthPackage> serializer() {
            // Each call returns the same Serializer.INSTANCE singleton.
            return Serializer.INSTANCE;
        }
    }
}
