/*
 * Holds two int counters, type and count, as a serializable value that carries its own
 * kotlinx.serialization serializer. Serializer.serialize writes each field under its element index
 * and skips zero fields unless the format asks for defaults. Serializer.deserialize reads the
 * elements back and records which ones arrived in a bitmask. It then passes that mask to the
 * synthetic constructor, which sets absent fields to 0. Companion.serializer hands out the single
 * Serializer instance, and several methods first ask PatchProxy for a replacement result, running
 * their own body only when none comes back.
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
public final class FeedShowCountPackage {

    /**
     * Shared companion whose serializer() gives callers Serializer.INSTANCE without touching the
     * nested class directly.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Descriptor element 0; 0 is both its default and the value that serialize leaves out.
     */
    public int type;

    /**
     * Descriptor element 1, with the same zero default and omission rule as type.
     */
    public int count;

    public FeedShowCountPackage() {
        // When applyVoidIntInt returns true the patched path has handled construction and the zero
        // assignments are skipped; otherwise both fields start at 0, the same defaults the decoder
        // applies to missing elements.
        if (!PatchProxy.applyVoidIntInt(FeedShowCountPackage.class, "1", this, 0, 0)) {
            type = 0;
            count = 0;
        }
    }

    // Bit n of seen1 tells whether field n was present in the decoded input.
    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public FeedShowCountPackage(int seen1, int type, int count, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, FeedShowCountPackage.Serializer.INSTANCE.getDescriptor());
        }
        // For input holding only count=7 the mask is 2, so this branch leaves type at 0 and the
        // next branch stores 7.
        if ((seen1 & 1) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        if ((seen1 & 2) == 0) {
            this.count = 0;
        } else {
            this.count = count;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Instances are equal exactly when both type and count match, so values decoded from the
        // same fields compare equal.
        if (this == other) return true;
        if (!(other instanceof FeedShowCountPackage)) return false;
        FeedShowCountPackage that = (FeedShowCountPackage) other;
        if (this.type != that.type) return false;
        if (this.count != that.count) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Any result other than the PatchProxyResult.class sentinel replaces the computed hash.
        Object result = PatchProxy.apply(this, FeedShowCountPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Int arithmetic wraps on overflow; for example type=2, count=3 gives 2*31+3 = 65, and
        // instances that are equal by equals get the same value from this line.
        return this.type * 31 + this.count;
    }

    @NotNull
    @Override
    public String toString() {
        // As in hashCode, a non-sentinel result from PatchProxy is returned instead of the built
        // string.
        Object result = PatchProxy.apply(this, FeedShowCountPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return "FeedShowCountPackage(type=" + this.type + ", count=" + this.count + ")";
    }

    /**
     * Maps the object to and from a format's encoder and decoder through a descriptor with two
     * optional int elements; the descriptor and the single INSTANCE are built once in the static
     * block.
     */
    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class Serializer implements GeneratedSerializer {

        @NotNull
        public static final Serializer INSTANCE;

        // Element order in this descriptor fixes index 0 for type and 1 for count, and serialize,
        // deserialize and childSerializers all rely on those indices.
        public static final PluginGeneratedSerialDescriptor descriptor;

        @NotNull
        @Override
        public KSerializer[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, FeedShowCountPackage.Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            // The class has no type parameters, so the library's default implementation is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @NotNull
        @Override
        public KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // One IntSerializer per element, in descriptor index order.
            return new KSerializer[]{intSerializer, intSerializer};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, FeedShowCountPackage.Serializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (FeedShowCountPackage) result;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int index = 0;
            boolean isDone = false;
            int type = 0;
            int count = 0;
            // Sequential decoding reads every element in index order, so both presence bits are
            // set together and index becomes 3.
            if (compositeDecoder.decodeSequentially()) {
                type = compositeDecoder.decodeIntElement(descriptor, 0);
                count = compositeDecoder.decodeIntElement(descriptor, 1);
                index = index | 1 | 2;
            } else {
                // Read elements in whatever order they arrive until the decoder reports the end.
                while (true) {
                    boolean more = isDone;
                    if (more) break;
                    // -1 is the decoder's end-of-structure signal. An index outside 0..1 throws
                    // UnknownFieldException, and an index that repeats overwrites the value read
                    // earlier.
                    int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
                    if (elementIndex != -1) {
                        switch (elementIndex) {
                            case 0:
                                type = compositeDecoder.decodeIntElement(descriptor, 0);
                                index |= 1;
                                break;
                            case 1:
                                count = compositeDecoder.decodeIntElement(descriptor, 1);
                                index |= 2;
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
            // endStructure must follow the last read so the decoder can close the structure; the
            // mask built in index then decides which constructor arguments are kept.
            compositeDecoder.endStructure(descriptor);
            return new FeedShowCountPackage(index, type, count, null);
        }

        @Override
        public void serialize(Encoder encoder, Object rawValue) {
            FeedShowCountPackage value = (FeedShowCountPackage) rawValue;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, FeedShowCountPackage.Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                // A zero type is written only when the format asks for defaults. For example,
                // type=0, count=5 writes just element 1, and decoding restores type=0 through the
                // cleared bit.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.type != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 0, value.type);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.count != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 1, value.count);
                }
                compositeEncoder.endStructure(descriptor);
            }
        }

        @NotNull
        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // INSTANCE must exist before the descriptor because the descriptor's constructor takes
            // it as the owning serializer.
            INSTANCE = new Serializer();
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.FeedShowCountPackage", INSTANCE, 2);
            // The true flag marks the element optional, so a missing type becomes 0 instead of
            // raising a missing-field error; pushAnnotation attaches ProtoNumberAnnotation to the
            // element just added.
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("count", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = pluginGeneratedSerialDescriptor;
        }
    }

    public static final class Companion {

        public Companion() {
        }

        @NotNull
        public final KSerializer<FeedShowCountPackage> serializer() {
            // Always returns the same static instance, so repeated lookups share one serializer
            // and descriptor.
            return Serializer.INSTANCE;
        }

        /**
         * Used only to build the static Companion field; the marker argument carries no data.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
