/*
 * Holds an immutable record of a name, an id and an integer index, together with the kotlinx
 * serialization code that writes and reads it as three optional elements. Writing leaves out any
 * field still at its default of empty string or 0, unless the format asks for defaults. Reading
 * marks each element seen in a three-bit mask, which the mask constructor uses to default the
 * rest. Reading, writing, toString, hashCode and equals each defer first to PatchProxy and return
 * its result when it is not the PatchProxyResult.class sentinel.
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
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class ThemePackage {
    /**
     * Single Companion instance, built through the marker constructor. Its serializer() method is
     * how callers obtain the serializer for this type.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0 and mask bit 1. It is the empty string when absent.
     */
    @NotNull
    public final String name;
    /**
     * Element 1 and mask bit 2. It is the empty string when absent.
     */
    @NotNull
    public final String id;
    /**
     * Element 2 and mask bit 4, and it is 0 when absent. This is a data field and is separate from
     * the element indexes the serializer uses.
     */
    public final int index;

    /**
     * Only deserialize calls this constructor. A clear bit among 1, 2 and 4 replaces the matching
     * argument with its default. For example, mask 6 (2 + 4) keeps the read id and index and gives
     * name the empty string.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {}))
    public /* synthetic */ ThemePackage(
            int mask,
            String name,
            String id,
            int index,
            SerializationConstructorMarker serializationConstructorMarker) {
        if ((0 & mask) != 0) {
            PluginExceptionsKt.throwMissingFieldException(
                    mask,
                    0,
                    ThemePackageSerializer.INSTANCE.getDescriptor());
        }
        if ((1 & mask) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((2 & mask) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((4 & mask) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
    }

    /**
     * Builds the all-default instance. serialize compares against exactly these values, so this
     * object writes no elements unless the format forces defaults.
     */
    public ThemePackage() {
        this.name = "";
        this.id = "";
        this.index = 0;
    }

    /**
     * Stateless serializer reached through INSTANCE. Its element indexes 0, 1 and 2 must match
     * both the mask bits and the descriptor order.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class ThemePackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final ThemePackageSerializer INSTANCE = new ThemePackageSerializer();
        // Assigned once in the static block below, after INSTANCE has been created, because the
        // descriptor is built with a reference to INSTANCE.
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Returns two string serializers and one int serializer in element order; the same string
        // serializer fills both string slots.
        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[3];
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = IntSerializer.INSTANCE;
            return serializers;
        }

        // The class has no type parameters, so unless PatchProxy supplies an array, the library
        // default answer is returned.
        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, ThemePackageSerializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // A result other than the PatchProxyResult.class sentinel replaces the whole decode
            // and is returned as is.
            Object result = PatchProxy.applyOneRefs(decoder, this, ThemePackageSerializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (ThemePackage) result;
            } else {
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor);
                String name = null;
                String id = null;
                int index = 0;
                int mask = 0;
                boolean reading = true;
                // In sequential mode all three elements are read in index order, so every bit is
                // set: 1 + 2 + 4 = 7.
                if (input.decodeSequentially()) {
                    name = input.decodeStringElement(descriptor, 0);
                    id = input.decodeStringElement(descriptor, 1);
                    index = input.decodeIntElement(descriptor, 2);
                    mask = 7;
                } else {
                    // Otherwise elements may arrive in any order or be missing. elementIndex is a
                    // descriptor position, not the index field, and -1 ends the loop.
                    while (reading) {
                        int elementIndex = input.decodeElementIndex(descriptor);
                        switch (elementIndex) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                name = input.decodeStringElement(descriptor, 0);
                                mask |= 1;
                                break;
                            case 1:
                                id = input.decodeStringElement(descriptor, 1);
                                mask |= 2;
                                break;
                            case 2:
                                index = input.decodeIntElement(descriptor, 2);
                                mask |= 4;
                                break;
                            // A position other than -1, 0, 1 or 2 is not defined by this
                            // descriptor, so decoding stops with UnknownFieldException.
                            default:
                                throw new UnknownFieldException(elementIndex);
                        }
                    }
                }

                // The structure is closed before the object is built, after the last element has
                // been read.
                input.endStructure(descriptor);
                return new ThemePackage(mask, name, id, index, (SerializationConstructorMarker) null);
            }
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            ThemePackage value = (ThemePackage) obj;
            // When the PatchProxy hook returns true it has handled the write, and none of the
            // encoding below runs.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, ThemePackageSerializer.class, "3")) {
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                // Each field is written only if the format asks for defaults or the value differs
                // from its default. For example, name "x" with an empty id and index 0 writes only
                // element 0. Decoding that gives mask 1 and an object equal to the original.
                if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.name, "")) {
                    output.encodeStringElement(descriptor, 0, value.name);
                }

                if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.id, "")) {
                    output.encodeStringElement(descriptor, 1, value.id);
                }

                if (output.shouldEncodeElementDefault(descriptor, 2) || value.index != 0) {
                    output.encodeIntElement(descriptor, 2, value.index);
                }

                output.endStructure(descriptor);
            }
        }

        static {
            // Declares name, id and index as three optional elements in mask-bit order. Each
            // ProtoNumberAnnotation pushed right after an element applies to that element, so the
            // numbers run 1 to 3.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ThemePackage", INSTANCE, 3);
            serialDescriptor.addElement("name", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("id", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("index", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = serialDescriptor;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Otherwise the text reads like ThemePackage(name=a, id=b, index=2).
        Object result = PatchProxy.apply(this, ThemePackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("ThemePackage(name=");
            sb.append(this.name);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", index=");
            sb.append(this.index);
            sb.append(')');
            return sb.toString();
        }
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, ThemePackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        } else {
            // Computes (nameHash * 31 + idHash) * 31 + index. Two objects that differ only by
            // index 1 versus 2 therefore get hashes exactly one apart.
            int nameHash = this.name.hashCode();
            int idHash = this.id.hashCode();
            int index = this.index;
            return (nameHash * 31 + idHash) * 31 + index;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Compares name, then id, then index, and returns false at the first difference. Strings
        // are compared by value through Intrinsics.areEqual.
        Object result = PatchProxy.applyOneRefs(other, this, ThemePackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        } else if (this == other) {
            return true;
        } else if (!(other instanceof ThemePackage)) {
            return false;
        }
        ThemePackage that = (ThemePackage) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        } else if (!Intrinsics.areEqual(this.id, that.id)) {
            return false;
        } else {
            return this.index == that.index;
        }
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the one shared serializer object, which holds no per-call state.
         */
        @NotNull
        public final KSerializer<ThemePackage> serializer() {
            return ThemePackageSerializer.INSTANCE;
        }

        /**
         * Used only to create the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
