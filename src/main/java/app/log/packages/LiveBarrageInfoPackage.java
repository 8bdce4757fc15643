/*
 * Carries three int settings, barragePosType, barrageTextSize and barrageAlpha, as a serializable
 * value with a serializer built in. Encoding walks the three fields in descriptor order and omits
 * any that equal 0 unless the format asks for defaults. Decoding collects whichever elements are
 * present, sets one bit per element in a mask, and passes the mask to the synthetic constructor so
 * that missing fields fall back to 0. The constructor, hashCode, toString and the serializer's
 * work methods each check PatchProxy first and return its result when it supplies one.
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
public final class LiveBarrageInfoPackage {

    /**
     * Static companion through which callers obtain Serializer.INSTANCE.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Element 0 of the descriptor; a value of 0 is treated as the default and is dropped on
     * encode.
     */
    public int barragePosType;

    /**
     * Element 1; follows the same zero-default rule.
     */
    public int barrageTextSize;

    /**
     * Element 2, the third bit (value 4) in the decode mask.
     */
    public int barrageAlpha;

    public LiveBarrageInfoPackage() {
        // A true result from applyVoidIntIntInt means PatchProxy took over construction and the
        // field resets are skipped; otherwise all three fields start at 0.
        if (!PatchProxy.applyVoidIntIntInt(LiveBarrageInfoPackage.class, "1", this, 0, 0, 0)) {
            this.barragePosType = 0;
            this.barrageTextSize = 0;
            this.barrageAlpha = 0;
        }
    }

    // Bit n of seen1 tells whether field n was present in the decoded input.
    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public LiveBarrageInfoPackage(int seen1, int barragePosType, int barrageTextSize, int barrageAlpha, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, LiveBarrageInfoPackage.Serializer.INSTANCE.getDescriptor());
        }
        // Each field keeps its argument only when its bit is set. For example, input with just
        // barrageAlpha=128 yields mask 4, so the first two fields become 0 and barrageAlpha
        // becomes 128.
        if ((seen1 & 1) == 0) {
            this.barragePosType = 0;
        } else {
            this.barragePosType = barragePosType;
        }
        if ((seen1 & 2) == 0) {
            this.barrageTextSize = 0;
        } else {
            this.barrageTextSize = barrageTextSize;
        }
        if ((seen1 & 4) == 0) {
            this.barrageAlpha = 0;
        } else {
            this.barrageAlpha = barrageAlpha;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Two instances are equal only when all three ints match; reference identity
        // short-circuits the comparison.
        if (this == other) return true;
        if (!(other instanceof LiveBarrageInfoPackage)) return false;
        LiveBarrageInfoPackage that = (LiveBarrageInfoPackage) other;
        if (this.barragePosType != that.barragePosType) return false;
        if (this.barrageTextSize != that.barrageTextSize) return false;
        if (this.barrageAlpha != that.barrageAlpha) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A value other than PatchProxyResult.class from PatchProxy is returned as the hash
        // instead of the computed one.
        Object result = PatchProxy.apply(this, LiveBarrageInfoPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Folds the fields left to right with multiplier 31 in wrapping int arithmetic; for
        // example (1, 2, 3) gives (1*31+2)*31+3 = 1026.
        return (this.barragePosType * 31 + this.barrageTextSize) * 31 + this.barrageAlpha;
    }

    @NotNull
    @Override
    public String toString() {
        // A patched string result takes precedence over the built description.
        Object result = PatchProxy.apply(this, LiveBarrageInfoPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return "LiveBarrageInfoPackage(barragePosType=" + this.barragePosType + ", barrageTextSize=" + this.barrageTextSize + ", barrageAlpha=" + this.barrageAlpha + ")";
    }

    /**
     * Converts the object through a descriptor with three optional int elements; INSTANCE and the
     * descriptor are set up once, in the static block below.
     */
    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class Serializer implements GeneratedSerializer {

        @NotNull
        public static final Serializer INSTANCE;

        // Index positions here are 0 barragePosType, 1 barrageTextSize, 2 barrageAlpha; every
        // read, write and the childSerializers array must use this order.
        public static final PluginGeneratedSerialDescriptor descriptor;

        @NotNull
        @Override
        public KSerializer[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, LiveBarrageInfoPackage.Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            // No type parameters exist, so the library's default answer is returned.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @NotNull
        @Override
        public KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // Three IntSerializer entries, matching elements 0, 1 and 2.
            return new KSerializer[]{intSerializer, intSerializer, intSerializer};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // When PatchProxy supplies an object, decoding is skipped entirely and nothing is read
            // from the decoder.
            Object result = PatchProxy.applyOneRefs(decoder, this, LiveBarrageInfoPackage.Serializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (LiveBarrageInfoPackage) result;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int index = 0;
            int barragePosType = 0;
            int barrageTextSize = 0;
            boolean isDone = false;
            int barrageAlpha = 0;
            // In sequential mode all three elements are read in index order, so the mask becomes
            // 1|2|4 = 7 and every decoded value is kept.
            if (compositeDecoder.decodeSequentially()) {
                barragePosType = compositeDecoder.decodeIntElement(descriptor, 0);
                barrageTextSize = compositeDecoder.decodeIntElement(descriptor, 1);
                barrageAlpha = compositeDecoder.decodeIntElement(descriptor, 2);
                index = index | 1 | 2 | 4;
            } else {
                // Read elements in whatever order they arrive until the decoder reports the end.
                while (true) {
                    boolean more = isDone;
                    if (more) break;
                    // The decoder returns -1 when the structure ends. Indices 0..2 set their bit,
                    // a repeated index replaces the earlier value, and any other index aborts with
                    // UnknownFieldException.
                    int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
                    if (elementIndex != -1) {
                        switch (elementIndex) {
                            case 0:
                                barragePosType = compositeDecoder.decodeIntElement(descriptor, 0);
                                index |= 1;
                                break;
                            case 1:
                                barrageTextSize = compositeDecoder.decodeIntElement(descriptor, 1);
                                index |= 2;
                                break;
                            case 2:
                                barrageAlpha = compositeDecoder.decodeIntElement(descriptor, 2);
                                index |= 4;
                                break;
                            default:
                                throw new UnknownFieldException(elementIndex);
                        }
                    } else {
                        more = true;
                        isDone = more;
                    }
                }
            }
            // The structure is closed before the object is built; fields whose bits are still
            // clear in index get 0 from the constructor.
            compositeDecoder.endStructure(descriptor);
            return new LiveBarrageInfoPackage(index, barragePosType, barrageTextSize, barrageAlpha, null);
        }

        @Override
        public void serialize(Encoder encoder, Object rawValue) {
            LiveBarrageInfoPackage value = (LiveBarrageInfoPackage) rawValue;
            // A true result means PatchProxy did the encoding, so nothing is written here.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, LiveBarrageInfoPackage.Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                // Each field is written only if it is non-zero or the format requests defaults.
                // For example, (0, 14, 0) with defaults off writes only element 1, and decoding
                // rebuilds the zeros from the unset bits.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.barragePosType != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 0, value.barragePosType);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.barrageTextSize != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 1, value.barrageTextSize);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.barrageAlpha != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 2, value.barrageAlpha);
                }
                // Closes the structure after the last optional element so the encoder can finish
                // its output.
                compositeEncoder.endStructure(descriptor);
            }
        }

        @NotNull
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // INSTANCE is assigned first because the descriptor is constructed with a reference to
            // it.
            INSTANCE = new Serializer();
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.LiveBarrageInfoPackage", INSTANCE, 3);
            // Passing true makes each element optional, which is why absent fields decode to 0
            // instead of failing; every pushAnnotation call tags the element added just before it
            // with the given ProtoNumberAnnotation.
            pluginGeneratedSerialDescriptor.addElement("barragePosType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("barrageTextSize", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("barrageAlpha", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final KSerializer<LiveBarrageInfoPackage> serializer() {
            // Returns the static singleton, so all lookups share one serializer and descriptor.
            return Serializer.INSTANCE;
        }

        /**
         * Only builds the static Companion field; the marker argument holds no data.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
