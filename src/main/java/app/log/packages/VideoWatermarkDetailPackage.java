/*
 * Holds five detail values and the serializer that maps them to elements 0 through 4, tagged with
 * ProtoNumberAnnotation 1 through 5. The values are an int type, three longs named duration, cost
 * and length, and a downloadUrl string. Serialization writes each field only when the encoder asks
 * for defaults or the value differs from its default of 0 or the empty string. Deserialization
 * records each element it reads as bit i of seen0, and the marker constructor uses those bits to
 * choose between the decoded value and the default. The fields are final, and equals and hashCode
 * cover all five.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class VideoWatermarkDetailPackage {
    @NotNull
    public static final VideoWatermarkDetailPackageCompanion Companion = new VideoWatermarkDetailPackageCompanion(null);
    /**
     * Called by deserialize. Bit 1 selects type, 2 duration, 4 cost, 8 length and 16 downloadUrl,
     * and each clear bit stores the default. Example: seen0 = 20 (4 | 16) keeps cost and
     * downloadUrl and sets type, duration and length to 0. A clear bit 16 also replaces the null
     * downloadUrl that the loop branch starts with.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public VideoWatermarkDetailPackage(int seen0, int type, long duration, long cost, long length, String downloadUrl, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, VideoWatermarkDetailPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seen0 & 1) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        if ((seen0 & 2) == 0) {
            this.duration = 0L;
        } else {
            this.duration = duration;
        }
        if ((seen0 & 4) == 0) {
            this.cost = 0L;
        } else {
            this.cost = cost;
        }
        if ((seen0 & 8) == 0) {
            this.length = 0L;
        } else {
            this.length = length;
        }
        if ((seen0 & 16) == 0) {
            this.downloadUrl = "";
        } else {
            this.downloadUrl = downloadUrl;
        }
    }

    /**
     * Sets every field to the same default the serializer leaves out, so a freshly built instance
     * encodes to no elements under default settings.
     */
    public VideoWatermarkDetailPackage() {
        Intrinsics.checkNotNullParameter("", "downloadUrl");
        this.type = 0;
        this.duration = 0L;
        this.cost = 0L;
        this.length = 0L;
        this.downloadUrl = "";
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class VideoWatermarkDetailPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final VideoWatermarkDetailPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;
        static {
            // INSTANCE must exist before the descriptor, which receives it as its owning
            // serializer.
            INSTANCE = new VideoWatermarkDetailPackageSerializer();
            // Element indexes follow the order of the addElement calls: type 0, duration 1, cost
            // 2, length 3, downloadUrl 4.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.VideoWatermarkDetailPackage", INSTANCE, 5);
            // Each element is optional, so missing ones fall back to defaults. Each pushAnnotation
            // attaches its ProtoNumberAnnotation to the element added just before it.
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("duration", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("cost", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("length", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("downloadUrl", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // The serializers follow descriptor order. Reordering elements means changing this
            // array, the descriptor, both decode branches, serialize and the seen0 bits together.
            return new KSerializer[]{IntSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            // A result other than the PatchProxyResult.class marker replaces the interface
            // default.
            Object apply = PatchProxy.apply(this, VideoWatermarkDetailPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // A value returned by PatchProxy other than the marker is used as the decoded object,
            // and normal decoding is skipped.
            Object apply = PatchProxy.applyOneRefs(decoder, this, VideoWatermarkDetailPackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (VideoWatermarkDetailPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            int type;
            long duration;
            long cost;
            long length;
            String downloadUrl;
            // Bit i of seen0 marks element i as present in the input.
            int seen0;
            // A true result means all five elements arrive in declaration order. Each is read
            // once, and seen0 becomes 31 (1 + 2 + 4 + 8 + 16), marking every field present.
            if (composite.decodeSequentially()) {
                type = composite.decodeIntElement(descriptor, 0);
                duration = composite.decodeLongElement(descriptor, 1);
                cost = composite.decodeLongElement(descriptor, 2);
                length = composite.decodeLongElement(descriptor, 3);
                downloadUrl = composite.decodeStringElement(descriptor, 4);
                seen0 = 31;
            } else {
                // The locals start at the defaults, except downloadUrl, which stays null until
                // read. The constructor substitutes the empty string when bit 16 was never set.
                length = 0L;
                downloadUrl = null;
                cost = 0L;
                duration = 0L;
                type = 0;
                seen0 = 0;
                boolean more = true;
                while (more) {
                    // Example: if the decoder yields index 2, then 4, then -1, seen0 goes from 4
                    // to 20, and only cost and downloadUrl are taken from the input.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        more = false;
                    } else if (index == 0) {
                        type = composite.decodeIntElement(descriptor, 0);
                        seen0 |= 1;
                    } else if (index == 1) {
                        duration = composite.decodeLongElement(descriptor, 1);
                        seen0 |= 2;
                    } else if (index == 2) {
                        cost = composite.decodeLongElement(descriptor, 2);
                        seen0 |= 4;
                    } else if (index == 3) {
                        length = composite.decodeLongElement(descriptor, 3);
                        seen0 |= 8;
                    } else if (index == 4) {
                        downloadUrl = composite.decodeStringElement(descriptor, 4);
                        seen0 |= 16;
                    } else {
                        // Any index outside 0 to 4 aborts decoding with UnknownFieldException
                        // instead of being skipped.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure before the object is built, so the decoder is positioned after
            // this value.
            composite.endStructure(descriptor);
            return new VideoWatermarkDetailPackage(seen0, type, duration, cost, length, downloadUrl, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            VideoWatermarkDetailPackage value2 = (VideoWatermarkDetailPackage) value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value2, this, VideoWatermarkDetailPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value2, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(descriptor);
                // Each field is tested on its own. Example: under default settings, a value with
                // only cost = 5 writes element 2 alone, and decoding it restores 0 and the empty
                // string for the rest.
                if (composite.shouldEncodeElementDefault(descriptor, 0) || value2.type != 0) {
                    composite.encodeIntElement(descriptor, 0, value2.type);
                }
                if (composite.shouldEncodeElementDefault(descriptor, 1) || value2.duration != 0L) {
                    composite.encodeLongElement(descriptor, 1, value2.duration);
                }
                if (composite.shouldEncodeElementDefault(descriptor, 2) || value2.cost != 0L) {
                    composite.encodeLongElement(descriptor, 2, value2.cost);
                }
                if (composite.shouldEncodeElementDefault(descriptor, 3) || value2.length != 0L) {
                    composite.encodeLongElement(descriptor, 3, value2.length);
                }
                // areEqual compares string content, so any empty downloadUrl is treated as the
                // default and omitted.
                if (composite.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(value2.downloadUrl, "")) {
                    composite.encodeStringElement(descriptor, 4, value2.downloadUrl);
                }
                composite.endStructure(descriptor);
            }
        }
    }

    @Override
    public String toString() {
        Object apply = PatchProxy.apply(this, VideoWatermarkDetailPackage.class, "3");
        return apply != PatchProxyResult.class ? (String) apply : "VideoWatermarkDetailPackage(type=" + this.type + ", duration=" + this.duration + ", cost=" + this.cost + ", length=" + this.length + ", downloadUrl=" + this.downloadUrl + ")";
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, VideoWatermarkDetailPackage.class, "4");
        // Combines the fields as ((((type·31 + h(duration))·31 + h(cost))·31 + h(length))·31 +
        // downloadUrl.hashCode(), where h(x) = (int)(x ^ (x >>> 32)) folds the high 32 bits of a
        // long into the low 32. Example: duration = 1L << 32 gives h = 1. With type = 1 and the
        // three longs at 0, the first part contributes 31⁴ = 923521.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (((((((this.type * 31) + ((int) (this.duration ^ (this.duration >>> 32)))) * 31) + ((int) (this.cost ^ (this.cost >>> 32)))) * 31) + ((int) (this.length ^ (this.length >>> 32)))) * 31) + this.downloadUrl.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object apply = PatchProxy.applyOneRefs(other, this, VideoWatermarkDetailPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoWatermarkDetailPackage)) {
            return false;
        }
        VideoWatermarkDetailPackage videoWatermarkDetailPackage = (VideoWatermarkDetailPackage) other;
        // All five fields must match, with downloadUrl compared by content, which keeps equals
        // consistent with the five-field hash.
        if (this.type == videoWatermarkDetailPackage.type && this.duration == videoWatermarkDetailPackage.duration && this.cost == videoWatermarkDetailPackage.cost && this.length == videoWatermarkDetailPackage.length && Intrinsics.areEqual(this.downloadUrl, videoWatermarkDetailPackage.downloadUrl)) {
            return true;
        }
        return false;
    }

    /**
     * The fields are final, so an instance's hash and equality cannot change after construction.
     */
    public final int type;
    public final long duration;
    public final long cost;
    public final long length;
    @NotNull
    public final String downloadUrl;

    public static final class VideoWatermarkDetailPackageCompanion {
        public VideoWatermarkDetailPackageCompanion(DefaultConstructorMarker constructor_marker) {
            this();
        }

        public VideoWatermarkDetailPackageCompanion() {
        }

        @NotNull
        public final KSerializer<VideoWatermarkDetailPackage> serializer() {
            return VideoWatermarkDetailPackageSerializer.INSTANCE;
        }
    }
}
