/*
 * Holds two int dimensions, width and height, as a mutable record and converts it to and from
 * kotlinx.serialization formats. The nested serializer's descriptor lists both as optional
 * elements tagged with ProtoNumberAnnotation 1 and 2. deserialize collects them with a bit mask,
 * and the synthetic constructor sets a missing one to 0. serialize leaves out zero values unless
 * the format asks for defaults, so zero and absent decode the same way. Both fields are public and
 * not final, so code holding an instance can change them after construction, which also changes
 * its hash.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class PhotoSegmentPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Public and writable. equals, hashCode and serialize read the current values at call time.
     */
    public int width;
    public int height;

    /**
     * int fields already start at 0, so the explicit zeros restate the defaults that serialize
     * omits and the synthetic constructor restores.
     */
    public PhotoSegmentPackage() {
        super();
        // Skipped when a hotfix patch replaces this constructor.
        if (!PatchProxy.applyVoidIntInt(PhotoSegmentPackage.class, "1", this, 0, 0)) {
            this.width = 0;
            this.height = 0;
        }
    }

    /**
     * Used by the generated serializer; bit n of seen0 is set when field n was read from the input.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public PhotoSegmentPackage(int seen0, int width, int height, SerializationConstructorMarker serializationConstructorMarker) {
        super();
        // No element is required, so the mask tested here is 0 and this branch never throws.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, PhotoSegmentPackageSerializer.INSTANCE.getDescriptor());
        }
        // Bit 0 selects width and bit 1 selects height. Example: seen0 = 2 yields width 0 and the
        // decoded height.
        if ((seen0 & 1) == 0) {
            this.width = 0;
        } else {
            this.width = width;
        }
        if ((seen0 & 2) == 0) {
            this.height = 0;
        } else {
            this.height = height;
        }
    }

    @Override
    public int hashCode() {
        // A PatchProxy result other than the PatchProxyResult.class marker is returned in place of
        // the computed hash.
        Object apply = PatchProxy.apply(this, PhotoSegmentPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number)apply).intValue();
        }
        // Example: width 3 and height 4 give 3 * 31 + 4 = 97. Large values overflow and wrap as
        // normal int arithmetic.
        return (this.width * 31) + this.height;
    }

    @Override
    public boolean equals(@Nullable Object that) {
        // Unlike hashCode and toString, equals has no PatchProxy hook and compares the two ints
        // directly.
        if (this == that) {
            return true;
        }
        // Rejects null and other types before the cast.
        if (that instanceof PhotoSegmentPackage == false) {
            return false;
        }
        PhotoSegmentPackage other = (PhotoSegmentPackage) that;
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        return true;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, PhotoSegmentPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String)apply;
        }
        // Prints both current values.
        return "PhotoSegmentPackage(width=" + this.width + ", height=" + this.height + ")";
    }

    public static final class Companion extends Object {
        public Companion() {
            super();
        }

        @NotNull
        public final KSerializer<PhotoSegmentPackage> serializer() {
            // Returns the shared singleton, so every caller gets the same serializer and
            // descriptor.
            return PhotoSegmentPackage.PhotoSegmentPackageSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }

    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class PhotoSegmentPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final PhotoSegmentPackage.PhotoSegmentPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is assigned first because the descriptor constructor receives it.
            INSTANCE = new PhotoSegmentPackage.PhotoSegmentPackageSerializer();
            PluginGeneratedSerialDescriptor photoSegmentPackageSerializer = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.PhotoSegmentPackage", PhotoSegmentPackage.PhotoSegmentPackageSerializer.INSTANCE, 2);
            // Both elements are optional. Each pushAnnotation attaches to the element added just
            // before it, giving width 1 and height 2.
            photoSegmentPackageSerializer.addElement("width", true);
            photoSegmentPackageSerializer.pushAnnotation(new ProtoNumberAnnotation(1));
            photoSegmentPackageSerializer.addElement("height", true);
            photoSegmentPackageSerializer.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = photoSegmentPackageSerializer;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            KSerializer intSerializer = IntSerializer.INSTANCE;
            // Two int serializers, one per element in descriptor order.
            return new KSerializer[] { intSerializer, intSerializer };
        }

        @Override
        public Object deserialize(@NotNull Decoder decoder) {
            int width;
            int height;
            int mask;
            // A PatchProxy result other than the marker is returned without reading the decoder.
            Object apply = PatchProxy.applyOneRefs(decoder, this, PhotoSegmentPackage.PhotoSegmentPackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (PhotoSegmentPackage)apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            // Sequential mode reads both elements in order and sets mask 3, which is bits 0 and 1.
            if (compositeDecoder.decodeSequentially()) {
                width = compositeDecoder.decodeIntElement(descriptor, 0);
                height = compositeDecoder.decodeIntElement(descriptor, 1);
                mask = 3;
            } else {
                // Otherwise both values start at 0 and each decoded element sets its bit. Height
                // is gathered in decodedHeight and copied out after the loop.
                width = 0;
                int decodedHeight = 0;
                int seenMask = 0;
                int decoding = 1;
                while (decoding != 0) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index == 1) {
                                decodedHeight = compositeDecoder.decodeIntElement(descriptor, 1);
                                seenMask |= 2;
                                // continue returns to the next index once height is read, so only
                                // indices other than 0 and 1 reach the throw below.
                                continue;
                            }
                            throw new UnknownFieldException(index);
                        } else {
                            width = compositeDecoder.decodeIntElement(descriptor, 0);
                            seenMask |= 1;
                        }
                    } else {
                        // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                        decoding = 0;
                    }
                }
                mask = seenMask;
                height = decodedHeight;
            }
            // endStructure closes the structure before construction; unset bits then make the
            // constructor keep 0 for those fields.
            compositeDecoder.endStructure(descriptor);
            return new PhotoSegmentPackage(mask, width, height, null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
            PhotoSegmentPackage photoSegmentPackage = (PhotoSegmentPackage) value;
            // When applyVoidTwoRefs returns true, the whole encoding below is skipped.
            if (!PatchProxy.applyVoidTwoRefs(encoder, photoSegmentPackage, this, PhotoSegmentPackage.PhotoSegmentPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(photoSegmentPackage, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                // Default values are written only when the format asks for them.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || photoSegmentPackage.width != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 0, photoSegmentPackage.width);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || photoSegmentPackage.height != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 1, photoSegmentPackage.height);
                }
                // Closes the structure even when both values were zero and nothing was written.
                compositeEncoder.endStructure(descriptor);
            }
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return PhotoSegmentPackage.PhotoSegmentPackageSerializer.descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, PhotoSegmentPackage.PhotoSegmentPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[])apply;
            }
            // Falls back to the interface default, which returns an empty array for a class
            // without type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

    }

}
