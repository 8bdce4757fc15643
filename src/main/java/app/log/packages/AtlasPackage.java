/*
 * Holds a type code and two long counters as a mutable value object, and converts it to and from
 * kotlinx.serialization formats through the nested Serializer singleton. When encoding, a field
 * that equals zero is left out unless the format asks for defaults. When decoding, the serializer
 * records in a bit mask which fields it read and passes that mask to the marker constructor, which
 * sets every unread field to zero, so a round trip returns an equal object. Each element carries a
 * ProtoNumberAnnotation of 1, 2 or 3, following declaration order. Several methods first ask
 * PatchProxy for an answer and return it whenever it is not PatchProxyResult.class.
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

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class AtlasPackage {
    /**
     * Element 0 in the descriptor and bit 1 in the decoding mask; its default is zero, and a zero
     * value is skipped when encoding.
     */
    public int type;
    /**
     * Element 1 and mask bit 2; its default is zero.
     */
    public long count;
    /**
     * Element 2 and mask bit 4; its default is zero.
     */
    public long viewedCount;
    /**
     * Static access point for the serializer; it is created through the marker constructor, which
     * only delegates to the no-argument one.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Called by Serializer.deserialize: bits 1, 2 and 4 of seen1 stand for type, count and
     * viewedCount, and each clear bit resets that field to zero. For example, seen1 = 2 keeps only
     * the decoded count and leaves type and viewedCount at 0, so an omitted field and a field
     * written as zero produce equal objects.
     */
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(
            imports = {},
            expression = ""
        )
    )
    public AtlasPackage(int seen1, int type, long count, long viewedCount, SerializationConstructorMarker serializationConstructorMarker) {
        // seen1 holds one bit per field that was present in the input
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }

        if ((seen1 & 1) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }

        if ((seen1 & 2) == 0) {
            this.count = 0L;
        } else {
            this.count = count;
        }

        if ((seen1 & 4) == 0) {
            this.viewedCount = 0L;
        } else {
            this.viewedCount = viewedCount;
        }

    }

    /**
     * Sets all three fields to zero unless PatchProxy both supports the class and reports that it
     * handled the call; in that case the fields keep the JVM default, which is also zero.
     */
    public AtlasPackage() {
        if (!PatchProxy.isSupport(AtlasPackage.class) || !PatchProxy.applyVoidThreeRefs(0, 0L, 0L, this, AtlasPackage.class, "1")) {
            this.type = 0;
            this.count = 0L;
            this.viewedCount = 0L;
        }
    }

    /**
     * Compares all three fields by value and, unlike hashCode and toString, consults no PatchProxy
     * hook. The fields are public and mutable, so changing an instance after it has been stored in
     * a hash-based collection changes its equality and hash.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AtlasPackage)) {
            return false;
        } else {
            AtlasPackage that = (AtlasPackage)other;
            if (this.type != that.type) {
                return false;
            } else if (this.count != that.count) {
                return false;
            } else {
                return this.viewedCount == that.viewedCount;
            }
        }
    }

    /**
     * Any hook result other than PatchProxyResult.class is used as the hash code.
     */
    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, AtlasPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Number)result).intValue();
        }

        // Each long is folded as (int)(bits ^ bits >>> 32), where the shift is evaluated before
        // the xor, and the parts are combined with multiplier 31. For type 1, count 2 and
        // viewedCount 3 the steps are 1*31 = 31, (31 + 2)*31 = 1023, then 1023 + 3 = 1026. Int
        // overflow wraps without an error.
        int hash = this.type * 31;
        long bits = this.count;
        hash = (hash + (int)(bits ^ bits >>> 32)) * 31;
        bits = this.viewedCount;
        return hash + (int)(bits ^ bits >>> 32);
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, AtlasPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Produces, for example, AtlasPackage(type=1, count=2, viewedCount=3).
        return "AtlasPackage(type=" + this.type + ", count=" + this.count + ", viewedCount=" + this.viewedCount + ")";
    }

    public static final class Companion {
        @NotNull
        public final KSerializer<AtlasPackage> serializer() {
            return Serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Stateless singleton tied to the three-element descriptor built in the static block. Element
     * indices 0, 1 and 2 must mean the same field in the descriptor, childSerializers, deserialize
     * and serialize.
     */
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(
            imports = {},
            expression = ""
        )
    )
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Int, Long, Long, in element-index order.
            return new KSerializer[]{IntSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        // Opens a structure, reads the elements, then builds the result through the marker
        // constructor. If the decoder reports decodeSequentially, it reads all three elements in
        // index order and sets every bit. Otherwise the loop takes indices until -1, the library's
        // end-of-structure value, and throws UnknownFieldException for any index outside 0 to 2. A
        // repeated index overwrites the value read earlier.
        @Override
        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            Object value;
            if (result != PatchProxyResult.class) {
                value = (AtlasPackage) result;
            } else {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                int type = 0;
                long count = 0L;
                long viewedCount = 0L;
                boolean running = true;
                int bitMask = 0;
                if (composite.decodeSequentially()) {
                    type = composite.decodeIntElement(descriptor, 0);
                    bitMask |= 1;
                    count = composite.decodeLongElement(descriptor, 1);
                    bitMask |= 2;
                    viewedCount = composite.decodeLongElement(descriptor, 2);
                    bitMask |= 4;
                } else {
                    while (running) {
                        int index = composite.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                running = false;
                                break;
                            case 0:
                                type = composite.decodeIntElement(descriptor, 0);
                                bitMask |= 1;
                                break;
                            case 1:
                                count = composite.decodeLongElement(descriptor, 1);
                                bitMask |= 2;
                                break;
                            case 2:
                                viewedCount = composite.decodeLongElement(descriptor, 2);
                                bitMask |= 4;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }

                // Closes the structure opened by beginStructure; this comes after the last read
                // and before the object is built.
                composite.endStructure(descriptor);
                value = new AtlasPackage(bitMask, type, count, viewedCount, null);
            }

            return value;
        }

        // Writes an element only when the format asks for defaults at that index or the value is
        // non-zero. A format that skips defaults therefore encodes an all-zero package as an empty
        // structure, and the decoder's zero defaults rebuild the same object.
        @Override
        public void serialize(Encoder encoder, Object obj) {
            AtlasPackage value = (AtlasPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                if (output.shouldEncodeElementDefault(descriptor, 0) || value.type != 0) {
                    output.encodeIntElement(descriptor, 0, value.type);
                }

                if (output.shouldEncodeElementDefault(descriptor, 1) || value.count != 0L) {
                    output.encodeLongElement(descriptor, 1, value.count);
                }

                if (output.shouldEncodeElementDefault(descriptor, 2) || value.viewedCount != 0L) {
                    output.encodeLongElement(descriptor, 2, value.viewedCount);
                }

                output.endStructure(descriptor);
            }
        }

        // When the hook gives no answer, falls back to the library's default implementation.
        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // INSTANCE is assigned first because the descriptor is built with it as its
            // serializer. Each addElement(..., true) marks the element optional, which matches the
            // zero defaults. The pushAnnotation that follows attaches the proto number to the
            // element just added.
            INSTANCE = new Serializer();
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.AtlasPackage", INSTANCE, 3);
            serialDescriptor.addElement("type", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("count", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("viewedCount", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = serialDescriptor;
        }
    }
}
