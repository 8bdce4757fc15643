/*
 * Holds one int orientation and the serializer that maps it to element 0, tagged with
 * ProtoNumberAnnotation 1. Encoding leaves the value out when it is 0, unless the encoder asks for
 * defaults. Decoding tracks presence in a seen0 bit mask, so the marker constructor restores 0 for
 * a missing element. Since 0 is both the Java default and the declared default, an omitted value
 * and an explicit zero decode to the same object. Equality and the hash are the orientation value
 * itself, and because the field is public and mutable, assigning it changes both.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class ScreenPackage {
    @NotNull
    public static final ScreenPackageCompanion Companion = new ScreenPackageCompanion(null);
    /**
     * Called by deserialize. Bit 0 of seen0 decides whether the decoded orientation is kept or
     * replaced by the default 0.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ScreenPackage(int seen0, int orientation, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, ScreenPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seen0 & 1) == 0) {
            this.orientation = 0;
        } else {
            this.orientation = orientation;
        }
    }

    public ScreenPackage() {
        this(0);
    }

    /**
     * When PatchProxy.applyVoidInt reports that it handled the call, the constructor returns
     * before the assignment, and orientation keeps the Java default 0.
     */
    public ScreenPackage(int orientation) {
        if (PatchProxy.applyVoidInt(ScreenPackage.class, "1", this, orientation)) {
            return;
        }
        this.orientation = orientation;
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class ScreenPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final ScreenPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;
        static {
            // INSTANCE is assigned first because the descriptor built next takes it as its owning
            // serializer.
            INSTANCE = new ScreenPackageSerializer();
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ScreenPackage", INSTANCE, 1);
            // The element is marked optional so input without it still decodes. The annotation
            // pushed next attaches to this element.
            pluginGeneratedSerialDescriptor.addElement("orientation", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            // A result other than the PatchProxyResult.class marker replaces the interface
            // default.
            Object apply = PatchProxy.apply(this, ScreenPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // One int serializer for element 0, in the same order as the descriptor.
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object apply = PatchProxy.applyOneRefs(decoder, this, ScreenPackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (ScreenPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Bit i of seen0 marks element i as present in the input.
            int seen0;
            int orientation;
            // A true result means the decoder delivers the element in order, so it is read once
            // and marked present without looping.
            if (composite.decodeSequentially()) {
                orientation = composite.decodeIntElement(descriptor, 0);
                seen0 = 1;
            } else {
                orientation = 0;
                seen0 = 0;
                boolean more = true;
                while (more) {
                    // -1 ends the loop; index 0 is the only known element, and any other index
                    // throws UnknownFieldException.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        more = false;
                    } else if (index == 0) {
                        orientation = composite.decodeIntElement(descriptor, 0);
                        seen0 |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            composite.endStructure(descriptor);
            // Example: input carrying orientation 3 sets seen0 = 1 and keeps 3. Input without the
            // element leaves seen0 = 0, and the result has orientation 0.
            return new ScreenPackage(seen0, orientation, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            ScreenPackage value2 = (ScreenPackage) value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value2, this, ScreenPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value2, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(descriptor);
                // Zero is skipped unless the encoder asks for defaults, so a default ScreenPackage
                // encodes as an empty structure and still decodes back to an equal object.
                if (composite.shouldEncodeElementDefault(descriptor, 0) || value2.orientation != 0) {
                    composite.encodeIntElement(descriptor, 0, value2.orientation);
                }
                composite.endStructure(descriptor);
            }
        }
    }

    @Override
    public String toString() {
        Object apply = PatchProxy.apply(this, ScreenPackage.class, "4");
        return apply != PatchProxyResult.class ? (String) apply : "ScreenPackage(orientation=" + this.orientation + ")";
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, ScreenPackage.class, "5");
        // The hash is the raw orientation value, for example 2 for orientation 2. Equal objects
        // therefore hash alike.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.orientation;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScreenPackage)) {
            return false;
        }
        // Compares only orientation. Any two instances with the same value are equal, whatever
        // constructor built them.
        return this.orientation == ((ScreenPackage) other).orientation;
    }

    /**
     * Public and mutable. Changing it after the object is stored in a hash-based collection
     * changes its hash and equality.
     */
    public int orientation;

    public static final class ScreenPackageCompanion {
        public ScreenPackageCompanion(DefaultConstructorMarker constructor_marker) {
            this();
        }

        public ScreenPackageCompanion() {
        }

        @NotNull
        public final KSerializer<ScreenPackage> serializer() {
            return ScreenPackageSerializer.INSTANCE;
        }
    }
}
