/*
 * Holds an int type and four strings (subType, name, value, extraMessage) and converts them to and
 * from a kotlinx.serialization format through the nested serializer singleton that Companion
 * returns. The descriptor lists the five fields, in that order, as optional elements 0 to 4
 * annotated with proto numbers 1 to 5. Decoding tracks the elements it read in a five-bit mask
 * whose bit i covers element i. The hidden mask constructor fills each unread field with 0 or an
 * empty string. Encoding omits each field equal to that default unless the encoder asks for
 * defaults. equals, hashCode and toString let PatchProxy answer first and otherwise work over all
 * five fields in declaration order.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class VideoEditOperationPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * 0 means "unset": both constructors default to it, and serialize skips it unless defaults are
     * requested.
     */
    public final int type;

    @NotNull
    public final String subType;

    @NotNull
    public final String name;

    @NotNull
    public final String value;

    @NotNull
    public final String extraMessage;

    /**
     * Builds the all-default value, which encodes to no elements unless the encoder asks for
     * defaults.
     */
    public VideoEditOperationPackage() {
        this.type = 0;
        this.subType = "";
        this.name = "";
        this.value = "";
        this.extraMessage = "";
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, VideoEditOperationPackage.class, "5");
        // A PatchProxy result other than the PatchProxyResult.class sentinel is unboxed and
        // replaces the field comparison.
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoEditOperationPackage)) {
            return false;
        }
        VideoEditOperationPackage videoEditOperationPackage = (VideoEditOperationPackage) other;
        // type is compared as a primitive first, then the strings in declaration order. The first
        // mismatch returns false.
        if (this.type != videoEditOperationPackage.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subType, videoEditOperationPackage.subType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, videoEditOperationPackage.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, videoEditOperationPackage.value)) {
            return false;
        }
        return Intrinsics.areEqual(this.extraMessage, videoEditOperationPackage.extraMessage);
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, VideoEditOperationPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Multiply-by-31 fold over the fields in declaration order. For example, type 2 with all
        // strings empty hashes to 2*31^4 = 2*923521 = 1847042, because "" hashes to 0.
        return (((((((this.type * 31) + this.subType.hashCode()) * 31) + this.name.hashCode()) * 31) + this.value.hashCode()) * 31) + this.extraMessage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, VideoEditOperationPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Prints all five fields in declaration order, unless PatchProxy supplied a string above.
        return "VideoEditOperationPackage(type=" + this.type + ", subType=" + this.subType + ", name=" + this.name + ", value=" + this.value + ", extraMessage=" + this.extraMessage + ')';
    }

    /**
     * Bits 1, 2, 4, 8 and 16 of seen select type, subType, name, value and extraMessage. For
     * example, seen 5 (1+4) keeps type and name and defaults the other three to "".
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public VideoEditOperationPackage(int seen, int type, String subType, String name, String value, String extraMessage, SerializationConstructorMarker marker) {
        // No element is required, so this mask check never fails.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, VideoEditOperationPackageSerializer.INSTANCE.getDescriptor());
        }
        this.type = (seen & 1) == 0 ? 0 : type;
        if ((seen & 2) == 0) {
            this.subType = "";
        } else {
            this.subType = subType;
        }
        if ((seen & 4) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 8) == 0) {
            this.value = "";
        } else {
            this.value = value;
        }
        if ((seen & 16) == 0) {
            this.extraMessage = "";
        } else {
            this.extraMessage = extraMessage;
        }
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class VideoEditOperationPackageSerializer implements GeneratedSerializer {

        @NotNull
        public static final VideoEditOperationPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            VideoEditOperationPackageSerializer videoEditOperationPackageSerializer = new VideoEditOperationPackageSerializer();
            INSTANCE = videoEditOperationPackageSerializer;
            // The element count 5 must equal the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.VideoEditOperationPackage", videoEditOperationPackageSerializer, 5);
            // Element order here fixes the indices 0 to 4 that childSerializers, deserialize and
            // serialize rely on. Each pushAnnotation binds its number to the element added just
            // before it.
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("subType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("value", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("extraMessage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, VideoEditOperationPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The int serializer sits at index 0, and one shared string serializer fills indices 1
            // to 4, matching the descriptor's order.
            return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            int type;
            int seen;
            String subType;
            String extraMessage;
            String value;
            String name;
            Object apply = PatchProxy.applyOneRefs(decoder, this, VideoEditOperationPackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (VideoEditOperationPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            // The sequential path reads all five elements in order and sets seen to 31, with every
            // bit set, so the constructor keeps each decoded value.
            if (composite.decodeSequentially()) {
                int decodedType = composite.decodeIntElement(serialDescriptor, 0);
                String decodedSubType = composite.decodeStringElement(serialDescriptor, 1);
                String decodedName = composite.decodeStringElement(serialDescriptor, 2);
                String decodedValue = composite.decodeStringElement(serialDescriptor, 3);
                type = decodedType;
                subType = decodedSubType;
                extraMessage = composite.decodeStringElement(serialDescriptor, 4);
                value = decodedValue;
                name = decodedName;
                seen = 31;
            } else {
                String decodedExtraMessage = null;
                String decodedValue = null;
                String decodedSubType = null;
                String decodedName = null;
                int mask = 0;
                boolean reading = true;
                // decodedType starts at 0 and the strings start at null. Any element not read
                // leaves its mask bit clear, so the constructor replaces these placeholders with
                // its defaults.
                int decodedType = 0;
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else {
                        // The nested checks route each index from 0 to 4 to its own decode call
                        // and mask bit. For example, index 3 reads value and sets bit 8.
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        if (index == 4) {
                                            decodedExtraMessage = composite.decodeStringElement(serialDescriptor, 4);
                                            mask |= 16;
                                        } else {
                                            // Any index above 4 is unknown to the descriptor and
                                            // aborts decoding with UnknownFieldException.
                                            throw new UnknownFieldException(index);
                                        }
                                    } else {
                                        decodedValue = composite.decodeStringElement(serialDescriptor, 3);
                                        mask |= 8;
                                    }
                                } else {
                                    decodedName = composite.decodeStringElement(serialDescriptor, 2);
                                    mask |= 4;
                                }
                            } else {
                                decodedSubType = composite.decodeStringElement(serialDescriptor, 1);
                                mask |= 2;
                            }
                        } else {
                            decodedType = composite.decodeIntElement(serialDescriptor, 0);
                            mask |= 1;
                        }
                    }
                }
                subType = decodedSubType;
                seen = mask;
                extraMessage = decodedExtraMessage;
                value = decodedValue;
                type = decodedType;
                name = decodedName;
            }
            // endStructure closes the structure only after every element has been consumed.
            composite.endStructure(serialDescriptor);
            // The constructor receives the mask together with all five values and decides from the
            // mask which values to keep.
            return new VideoEditOperationPackage(seen, type, subType, name, value, extraMessage, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            VideoEditOperationPackage value = (VideoEditOperationPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, VideoEditOperationPackageSerializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            // type is written only when it is nonzero or the encoder asks for defaults, so a type
            // of 0 is left out of the output and decodes back to 0.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || value.type != 0) {
                composite.encodeIntElement(serialDescriptor, 0, value.type);
            }
            // Each string field follows the same rule: it is skipped when equal to "" unless the
            // encoder asks for defaults.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.subType, "")) {
                composite.encodeStringElement(serialDescriptor, 1, value.subType);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.name, "")) {
                composite.encodeStringElement(serialDescriptor, 2, value.name);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.value, "")) {
                composite.encodeStringElement(serialDescriptor, 3, value.value);
            }
            if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(value.extraMessage, "")) {
                composite.encodeStringElement(serialDescriptor, 4, value.extraMessage);
            }
            composite.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<VideoEditOperationPackage> serializer() {
            // Returns the same singleton on every call, for code that needs a KSerializer of this
            // type.
            return VideoEditOperationPackageSerializer.INSTANCE;
        }
    }
}
