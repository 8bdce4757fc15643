/*
 * Records eight numeric measurements of a video segment and converts them to and from any
 * kotlinx.serialization format. The nested serializer reads elements either in fixed order or by
 * index and sets one bit per element read in a mask. It passes the values and the mask to the
 * hidden constructor, which stores zero in every field whose bit is clear. Writing leaves out any
 * field equal to zero unless the encoder asks for defaults, so omitted and zero-valued fields
 * decode alike. equals, hashCode and toString cover the same eight fields, and several methods
 * first defer to PatchProxy when it returns a result.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class VideoSegmentPackage {
    @NotNull
    public static final VideoSegmentPackageCompanion Companion = new VideoSegmentPackageCompanion(null);
    /**
     * Fields are public and mutable. All eight default to zero and make up the whole of equals,
     * hashCode, toString and the serial form.
     */
    public int width;
    public int height;
    public long duration;
    public float avgFps;
    public float maxFps;
    public float minFps;
    public int encodeType;
    public int decodeType;

    public VideoSegmentPackage() {
        // If PatchProxy handles the call, the constructor returns before the assignments. The
        // fields then keep the JVM's zero defaults, which match the values set below.
        if (PatchProxy.isSupport(VideoSegmentPackage.class) && PatchProxy.applyVoid(new Object[]{0, 0, 0l, Float.valueOf(0.0f), Float.valueOf(0.0f), Float.valueOf(0.0f), 0, 0}, this, VideoSegmentPackage.class, "1")) {
            return;
        }
        width = 0;
        height = 0;
        duration = 0L;
        avgFps = 0.0f;
        maxFps = 0.0f;
        minFps = 0.0f;
        encodeType = 0;
        decodeType = 0;
    }

    /**
     * Serializer-only constructor. Mask bits follow descriptor order: width 1, height 2, duration
     * 4, avgFps 8, maxFps 16, minFps 32, encodeType 64, decodeType 128.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public VideoSegmentPackage(int seenFields, int width, int height, long duration, float avgFps, float maxFps, float minFps, int encodeType, int decodeType, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        // No element is required (the mask is 0), so this never throws.
        if ((0 & seenFields) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 0, VideoSegmentPackageSerializer.INSTANCE.getDescriptor());
        }
        // A clear bit means the element was not read, so the passed argument is ignored and zero
        // is stored. Example: mask 5 (1 + 4) keeps width and duration and zeroes the other six.
        if ((seenFields & 1) == 0) {
            this.width = 0;
        } else {
            this.width = width;
        }
        if ((seenFields & 2) == 0) {
            this.height = 0;
        } else {
            this.height = height;
        }
        if ((seenFields & 4) == 0) {
            this.duration = 0L;
        } else {
            this.duration = duration;
        }
        if ((seenFields & 8) == 0) {
            this.avgFps = 0.0f;
        } else {
            this.avgFps = avgFps;
        }
        if ((seenFields & 16) == 0) {
            this.maxFps = 0.0f;
        } else {
            this.maxFps = maxFps;
        }
        if ((seenFields & 32) == 0) {
            this.minFps = 0.0f;
        } else {
            this.minFps = minFps;
        }
        if ((seenFields & 64) == 0) {
            this.encodeType = 0;
        } else {
            this.encodeType = encodeType;
        }
        if ((seenFields & 128) == 0) {
            this.decodeType = 0;
        } else {
            this.decodeType = decodeType;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-sentinel result from PatchProxy replaces the comparison. Otherwise the fields are
        // compared in declaration order, returning false at the first difference.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, VideoSegmentPackage.class, "6");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSegmentPackage)) {
            return false;
        }
        VideoSegmentPackage videoSegmentPackage = (VideoSegmentPackage) obj;
        if (this.width != videoSegmentPackage.width) {
            return false;
        }
        if (this.height != videoSegmentPackage.height) {
            return false;
        }
        if (this.duration != videoSegmentPackage.duration) {
            return false;
        }
        // Float.compare is used rather than ==, so NaN equals NaN and 0.0f differs from -0.0f.
        // This agrees with the floatToIntBits values used in hashCode.
        if (Float.compare(this.avgFps, videoSegmentPackage.avgFps) != 0) {
            return false;
        }
        if (Float.compare(this.maxFps, videoSegmentPackage.maxFps) != 0) {
            return false;
        }
        if (Float.compare(this.minFps, videoSegmentPackage.minFps) != 0) {
            return false;
        }
        if (this.encodeType != videoSegmentPackage.encodeType) {
            return false;
        }
        return this.decodeType == videoSegmentPackage.decodeType;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, VideoSegmentPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Standard 31-multiplier fold in field order. Example: width 2 and height 3 give
        // (2*31+3)*31 = 2015 before duration is added.
        int result = ((this.width * 31) + this.height) * 31;
        // The long is folded by XOR of its high and low halves. Duration 4294967297 (high 1, low
        // 1) contributes 0, the same as duration 0.
        long durationValue = this.duration;
        return (((((result + ((int) (durationValue ^ (durationValue >>> 32)))) * 31 + Float.floatToIntBits(this.avgFps)) * 31
                + Float.floatToIntBits(this.maxFps)) * 31 + Float.floatToIntBits(this.minFps)) * 31 + this.encodeType) * 31
                + this.decodeType;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, VideoSegmentPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Prints every field in declaration order. A default instance gives
        // VideoSegmentPackage(width=0, height=0, duration=0, avgFps=0.0, maxFps=0.0, minFps=0.0,
        // encodeType=0, decodeType=0).
        StringBuilder sb = new StringBuilder();
        sb.append("VideoSegmentPackage(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", avgFps=");
        sb.append(this.avgFps);
        sb.append(", maxFps=");
        sb.append(this.maxFps);
        sb.append(", minFps=");
        sb.append(this.minFps);
        sb.append(", encodeType=");
        sb.append(this.encodeType);
        sb.append(", decodeType=");
        sb.append(this.decodeType);
        sb.append(")");
        return sb.toString();
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class VideoSegmentPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @NotNull
        public static final VideoSegmentPackageSerializer INSTANCE;
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // The descriptor declares exactly eight elements. Their order fixes the indices used
            // by childSerializers, deserialize, serialize and the mask bits.
            VideoSegmentPackageSerializer videoSegmentPackageSerializer = new VideoSegmentPackageSerializer();
            INSTANCE = videoSegmentPackageSerializer;
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.VideoSegmentPackage", videoSegmentPackageSerializer, 8);
            // Each element is marked optional (true), matching its zero default. The annotation
            // pushed after each element carries its number, 1 to 8 in order.
            pluginGeneratedSerialDescriptor.addElement("width", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("height", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("duration", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("avgFps", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("maxFps", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            pluginGeneratedSerialDescriptor.addElement("minFps", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.addElement("encodeType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            pluginGeneratedSerialDescriptor.addElement("decodeType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(8));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] childSerializers() {
            // Array order must match descriptor indices: two ints, one long, three floats, then
            // two ints.
            kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
            kotlinx.serialization.internal.FloatSerializer floatSerializer = kotlinx.serialization.internal.FloatSerializer.INSTANCE;
            return new kotlinx.serialization.KSerializer[]{intSerializer, intSerializer, kotlinx.serialization.internal.LongSerializer.INSTANCE, floatSerializer, floatSerializer, floatSerializer, intSerializer, intSerializer};
        }

        @Override
        @NotNull
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // The class has no type parameters, so unless PatchProxy supplies a value, the
            // GeneratedSerializer default is used.
            Object apply = PatchProxy.apply(this, VideoSegmentPackageSerializer.class, "1");
            return apply != PatchProxyResult.class ? (kotlinx.serialization.KSerializer[]) apply : kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            int seenFields;
            int width;
            int height;
            long duration;
            float avgFps;
            float maxFps;
            float minFps;
            int encodeType;
            int decodeType;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, VideoSegmentPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (VideoSegmentPackage) applyOneRefs;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Sequential mode reads all eight elements in order, so the mask is 255 with every bit
            // set.
            if (compositeDecoder.decodeSequentially()) {
                width = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                height = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                duration = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                avgFps = compositeDecoder.decodeFloatElement(serialDescriptor, 3);
                maxFps = compositeDecoder.decodeFloatElement(serialDescriptor, 4);
                minFps = compositeDecoder.decodeFloatElement(serialDescriptor, 5);
                encodeType = compositeDecoder.decodeIntElement(serialDescriptor, 6);
                decodeType = compositeDecoder.decodeIntElement(serialDescriptor, 7);
                seenFields = 255;
            } else {
                // Locals start at the field defaults. For fields never read, the hidden
                // constructor relies on the mask, not on these values.
                boolean readNext = true;
                seenFields = 0;
                width = 0;
                height = 0;
                duration = 0L;
                avgFps = 0.0f;
                maxFps = 0.0f;
                minFps = 0.0f;
                encodeType = 0;
                decodeType = 0;
                while (readNext) {
                    // Elements may arrive in any order or be skipped, and each read sets its bit.
                    // A repeated index overwrites the earlier value. -1 (DECODE_DONE) stops the
                    // loop, and indices above 7 throw UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            readNext = false;
                            break;
                        case 0:
                            width = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            height = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            duration = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            avgFps = compositeDecoder.decodeFloatElement(serialDescriptor, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            maxFps = compositeDecoder.decodeFloatElement(serialDescriptor, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            minFps = compositeDecoder.decodeFloatElement(serialDescriptor, 5);
                            seenFields |= 32;
                            break;
                        case 6:
                            encodeType = compositeDecoder.decodeIntElement(serialDescriptor, 6);
                            seenFields |= 64;
                            break;
                        case 7:
                            decodeType = compositeDecoder.decodeIntElement(serialDescriptor, 7);
                            seenFields |= 128;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure must follow all element reads and come before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            return new VideoSegmentPackage(seenFields, width, height, duration, avgFps, maxFps, minFps, encodeType, decodeType, null);
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
            VideoSegmentPackage value = (VideoSegmentPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, VideoSegmentPackageSerializer.class, "3")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            VideoSegmentPackageCompanion companion = VideoSegmentPackage.Companion;
            // Each field is written only when the encoder wants defaults or the value is non-zero.
            // Example: with defaults not requested, width 1920 and everything else zero writes
            // just width.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.width != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 0, value.width);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.height != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 1, value.height);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.duration != 0) {
                compositeEncoder.encodeLongElement(serialDescriptor, 2, value.duration);
            }
            // Float.compare against 0.0f treats -0.0f as non-default, so -0.0f is written and
            // survives the round trip, while 0.0f is skipped.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || Float.compare(value.avgFps, 0.0f) != 0) {
                compositeEncoder.encodeFloatElement(serialDescriptor, 3, value.avgFps);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || Float.compare(value.maxFps, 0.0f) != 0) {
                compositeEncoder.encodeFloatElement(serialDescriptor, 4, value.maxFps);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || Float.compare(value.minFps, 0.0f) != 0) {
                compositeEncoder.encodeFloatElement(serialDescriptor, 5, value.minFps);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || value.encodeType != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 6, value.encodeType);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || value.decodeType != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 7, value.decodeType);
            }
            // Closes the structure after all eight checks. Skipped fields decode back to zero
            // through the hidden constructor.
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class VideoSegmentPackageCompanion {
        public VideoSegmentPackageCompanion() {
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<VideoSegmentPackage> serializer() {
            // Returns the shared singleton, so every caller gets the same serializer and
            // descriptor.
            return VideoSegmentPackageSerializer.INSTANCE;
        }

        /**
         * The marker parameter is ignored; it only gives the static Companion field a distinct
         * constructor to call with null.
         */
        public VideoSegmentPackageCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
