/*
 * Holds three string fields and converts them to and from kotlinx.serialization formats through
 * the nested Serializer, which maps interStidContainer, interStExParams and bizLogParams to
 * descriptor elements 0 to 2 with protobuf numbers 1 to 3. Deserialize gathers whichever elements
 * arrive, together with a bit mask of them (1, 2, 4), and the marker constructor turns each
 * missing one into an empty string. Serialize writes only non-empty strings unless the encoder
 * wants defaults, and decoding restores the omitted ones as empty. equals, hashCode and toString
 * all cover the three fields in the same order.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class FeedLogContext {
    @NotNull
    public final String bizLogParams;
    @NotNull
    public final String interStExParams;
    @NotNull
    public final String interStidContainer;
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<FeedLogContext> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Sets all three fields to the empty string, the same default the decoding path uses, so this
     * instance equals one decoded from an empty message.
     */
    public FeedLogContext() {
        Intrinsics.checkNotNullParameter("", "interStidContainer");
        Intrinsics.checkNotNullParameter("", "interStExParams");
        Intrinsics.checkNotNullParameter("", "bizLogParams");
        this.interStidContainer = "";
        this.interStExParams = "";
        this.bizLogParams = "";
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public FeedLogContext(int seen, String interStidContainer, String interStExParams, String bizLogParams, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bits 1, 2 and 4 pick the decoded value for interStidContainer, interStExParams and
        // bizLogParams; seen 6, for example, keeps the last two and leaves interStidContainer
        // empty.
        if ((seen & 1) == 0) {
            this.interStidContainer = "";
        } else {
            this.interStidContainer = interStidContainer;
        }
        if ((seen & 2) == 0) {
            this.interStExParams = "";
        } else {
            this.interStExParams = interStExParams;
        }
        if ((seen & 4) == 0) {
            this.bizLogParams = "";
        } else {
            this.bizLogParams = bizLogParams;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object apply = PatchProxy.applyOneRefs(obj, this, FeedLogContext.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FeedLogContext)) {
            return false;
        }
        FeedLogContext feedLogContext = (FeedLogContext) obj;
        // Fields are compared in descriptor order, and Intrinsics.areEqual treats distinct String
        // objects with equal content as equal.
        if (!Intrinsics.areEqual(this.interStidContainer, feedLogContext.interStidContainer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.interStExParams, feedLogContext.interStExParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bizLogParams, feedLogContext.bizLogParams)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, FeedLogContext.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // A 31-multiplier chain over the fields in descriptor order, using the same fields as
        // equals so equal objects hash alike.
        return (((this.interStidContainer.hashCode() * 31) + this.interStExParams.hashCode()) * 31) + this.bizLogParams.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, FeedLogContext.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String interStidContainer = this.interStidContainer;
        String interStExParams = this.interStExParams;
        String bizLogParams = this.bizLogParams;
        StringBuilder sb = new StringBuilder();
        sb.append("FeedLogContext(interStidContainer=");
        sb.append(interStidContainer);
        sb.append(", interStExParams=");
        sb.append(interStExParams);
        sb.append(", bizLogParams=");
        sb.append(bizLogParams);
        sb.append(")");
        return sb.toString();
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Three elements, each flagged optional, so any may be absent when decoding.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.FeedLogContext", serializer, 3);
            pluginGeneratedSerialDescriptor.addElement("interStidContainer", true);
            // pushAnnotation tags the element added immediately before it, so each pair must stay
            // together to keep numbers 1, 2 and 3 on the right fields.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("interStExParams", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("bizLogParams", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One StringSerializer instance serves all three elements, listed in descriptor index
            // order 0 to 2.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer<?>[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public FeedLogContext deserialize(Decoder decoder) {
            Object apply = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (FeedLogContext) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String interStidContainer;
            String interStExParams;
            String bizLogParams;
            int seen;
            // Loop flag for the indexed path; the sequential path leaves it untouched.
            boolean decoding = true;
            // Sequential mode reads the three strings in index order and sets seen to 7 (bits 1, 2
            // and 4), so none falls back to a default.
            if (compositeDecoder.decodeSequentially()) {
                interStidContainer = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                interStExParams = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                bizLogParams = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                seen = 7;
            } else {
                // Null placeholders are overwritten only by elements that arrive; the constructor
                // ignores any whose bit stays clear.
                interStidContainer = null;
                interStExParams = null;
                bizLogParams = null;
                seen = 0;
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    // -1 is DECODE_DONE; an index outside 0 to 2 stops decoding with
                    // UnknownFieldException.
                    if (index == -1) {
                        decoding = false;
                    } else if (index == 0) {
                        // If the element repeats, the later string overwrites the earlier one and
                        // the bit stays set.
                        interStidContainer = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        interStExParams = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seen |= 2;
                    } else if (index == 2) {
                        bizLogParams = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure before the object is built from the gathered values.
            compositeDecoder.endStructure(serialDescriptor);
            return new FeedLogContext(seen, interStidContainer, interStExParams, bizLogParams, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            FeedLogContext feedLogContext = (FeedLogContext) value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, feedLogContext, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(feedLogContext, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                // Skips an empty string unless defaults are requested; decoding restores it as
                // empty, so leaving it out loses nothing.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(feedLogContext.interStidContainer, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 0, feedLogContext.interStidContainer);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(feedLogContext.interStExParams, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 1, feedLogContext.interStExParams);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(feedLogContext.bizLogParams, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 2, feedLogContext.bizLogParams);
                }
                compositeEncoder.endStructure(serialDescriptor);
            }
        }
    }
}
