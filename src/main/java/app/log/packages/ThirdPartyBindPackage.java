/*
 * Holds a single int, platform, as a kotlinx.serialization data holder together with its generated
 * serializer, which Companion.serializer() returns as Serializer.INSTANCE. serialize writes
 * platform as element 0 only when it is nonzero or the encoder asks for defaults. deserialize
 * gathers the value with a seen mask for the hidden mask constructor, which stores 0 when the
 * element was absent. hashCode, toString, the int constructor and most serializer methods consult
 * PatchProxy first and return its answer whenever that is not PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

@kotlinx.serialization.Serializable
public final class ThirdPartyBindPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Public and mutable, with 0 as the default that the serializer omits and the decoder
     * restores, so 0 round-trips whether or not it was written.
     */
    public int platform;

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ThirdPartyBindPackage(int seenMask, int platform, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seenMask & 1) == 0) {
            this.platform = 0;
        } else {
            this.platform = platform;
        }
    }

    public ThirdPartyBindPackage(int platform) {
        // If PatchProxy.applyVoidInt reports true, the constructor returns without assigning, so
        // platform stays at the int default 0.
        if (PatchProxy.applyVoidInt(ThirdPartyBindPackage.class, "1", this, platform)) {
            return;
        }
        this.platform = platform;
    }

    public ThirdPartyBindPackage() {
        // Delegates with the same 0 the serializer treats as default, so this instance encodes to
        // an empty structure unless defaults are requested.
        this(0);
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Equality depends only on platform, consistent with hashCode returning platform
            // itself.
            return (obj instanceof ThirdPartyBindPackage) && this.platform == ((ThirdPartyBindPackage) obj).platform;
        }
        return true;
    }

    public int hashCode() {
        Object apply = PatchProxy.apply(this, ThirdPartyBindPackage.class, "5");
        // The hash is platform unchanged, so platform 2 hashes to 2.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.platform;
    }

    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ThirdPartyBindPackage.class, "4");
        return apply != PatchProxyResult.class ? (String) apply : "ThirdPartyBindPackage(platform=" + this.platform + ")";
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final Serializer INSTANCE;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ThirdPartyBindPackage", serializer, 1);
            // The true flag makes platform optional, so it may be missing on decode or skipped on
            // encode. pushAnnotation attaches ProtoNumberAnnotation(1) to this element, the one
            // added just before it.
            pluginGeneratedSerialDescriptor.addElement("platform", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // GeneratedSerializer
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            return apply != PatchProxyResult.class ? (KSerializer[]) apply : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public Object deserialize(Decoder decoder) {
            int platform;
            int seenMask;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (ThirdPartyBindPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Sequential mode hands element 0 over directly and counts it as seen. Otherwise
            // indexes are read until -1, CompositeDecoder.DECODE_DONE, and any index other than 0
            // throws UnknownFieldException.
            if (compositeDecoder.decodeSequentially()) {
                platform = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                seenMask = 1;
            } else {
                boolean hasMore = true;
                platform = 0;
                int decodedMask = 0;
                while (hasMore) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        hasMore = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        platform = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                        // Repeats overwrite platform, so the last value read is kept; the bit only
                        // notes that one was seen.
                        decodedMask |= 1;
                    }
                }
                seenMask = decodedMask;
            }
            // Finishes the structure after every read and before the object is constructed.
            compositeDecoder.endStructure(serialDescriptor);
            return new ThirdPartyBindPackage(seenMask, platform, null);
        }

        @Override // GeneratedSerializer
        @NotNull
        public KSerializer[] childSerializers() {
            // A single IntSerializer for the single int element.
            return new KSerializer[]{IntSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object obj) {
            ThirdPartyBindPackage value = (ThirdPartyBindPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Companion companion = ThirdPartyBindPackage.Companion;
            // Worked through: platform 0 is skipped unless defaults are requested, platform 2 is
            // written, and each output decodes back to the same platform.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || value.platform != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 0, value.platform);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<ThirdPartyBindPackage> serializer() {
            return Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
