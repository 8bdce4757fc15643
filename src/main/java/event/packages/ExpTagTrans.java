/*
 * Immutable pair of strings with value-based equals, hashCode and toString, plus a
 * kotlinx.serialization serializer that maps the strings to protobuf fields 1 and 2.
 * ExpTagTransSerializer.deserialize records which strings arrived in a two-bit mask and passes it
 * to the synthetic constructor, which substitutes the empty string for any missing one. serialize
 * leaves out an empty string unless the format asks for defaults. The overridden methods first
 * consult PatchProxy and run their own code only when it returns the PatchProxyResult.class
 * sentinel.
 */
package event.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.ReplaceWith;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

/**
 * 实验标签
 */
@Serializable
public final class ExpTagTrans {

    /**
     * Descriptor element 0, proto field 1; empty string when absent.
     */
    @NotNull
    public final String serverExpTag ;


    /**
     * Descriptor element 1, proto field 2; empty string when absent.
     */
    @NotNull
    public final String clientExpTag ;



    /**
     * Bit 1 of seen marks serverExpTag as decoded and bit 2 marks clientExpTag. A clear bit
     * replaces the argument, which the decoder leaves null when the string is absent, with the
     * empty string. Example: seen = 2 gives serverExpTag "" and keeps clientExpTag as passed.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ExpTagTrans(int seen, String serverExpTag, String clientExpTag, SerializationConstructorMarker serializationConstructorMarker) {
        // The required mask is 0, so this never throws; the descriptor is read straight from the
        // serializer instance rather than through Companion.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, ExpTagTrans.ExpTagTransSerializer.instance.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.serverExpTag = "";
        }
        else {
            this.serverExpTag = serverExpTag;
        }
        if ((seen & 2) == 0) {
            this.clientExpTag = "";
        } else {
            this.clientExpTag = clientExpTag;
        }
    }

    /**
     * Example: serverExpTag "a" (hash 97) and an empty clientExpTag (hash 0) give 97 * 31 + 0 =
     * 3007, and the default instance hashes to 0.
     */
    @Override
    public final int hashCode() {
        // Any result other than the PatchProxyResult.class sentinel replaces the method; equals,
        // toString and the serializer methods use the same check.
        Object proxy = PatchProxy.apply(this, ExpTagTrans.class, "4");
        if (proxy != PatchProxyResult.class) {
            return ((Number) proxy).intValue();
        }
        return this.serverExpTag.hashCode() * 31 + this.clientExpTag.hashCode();
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        Object proxy = PatchProxy.applyOneRefs(other, this, ExpTagTrans.class, "5");
        if (proxy != PatchProxyResult.class) {
            return (Boolean) proxy;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExpTagTrans)) {
            return false;
        }
        ExpTagTrans expTagTrans = (ExpTagTrans) other;
        // Intrinsics.areEqual compares with equals and also treats two nulls as equal.
        return Intrinsics.areEqual((Object) this.serverExpTag, (Object) expTagTrans.serverExpTag) && Intrinsics.areEqual((Object) this.clientExpTag, (Object) expTagTrans.clientExpTag);
    }

    @Override
    @NotNull
    public final String toString() {
        Object proxy = PatchProxy.apply(this, ExpTagTrans.class, "3");
        if (proxy != PatchProxyResult.class) {
            return (String) proxy;
        }
        // For a default instance this gives ExpTagTrans(serverExpTag=, clientExpTag=).
        return "ExpTagTrans(serverExpTag=" + this.serverExpTag + ", clientExpTag=" + this.clientExpTag + ")";
    }

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Generated serializer; its single instance and descriptor are created once, when the nested
     * class is loaded.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class ExpTagTransSerializer implements GeneratedSerializer {

        @NotNull
        public static final ExpTagTransSerializer instance;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            ExpTagTransSerializer expTagTransSerializer = new ExpTagTransSerializer();
            instance = expTagTransSerializer;
            // Two optional elements; each pushAnnotation tags the element added just before it
            // with its proto number, so the pairs must stay in this order.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.event.packages.ExpTagTrans", expTagTransSerializer, 2);
            pluginGeneratedSerialDescriptor.addElement("serverExpTag", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(1));
            pluginGeneratedSerialDescriptor.addElement("clientExpTag", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(2));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object proxy = PatchProxy.apply(this, ExpTagTransSerializer.class, "1");
            if (proxy != PatchProxyResult.class) {
                return (KSerializer[]) proxy;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Both elements use StringSerializer, in descriptor index order.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public ExpTagTrans deserialize(Decoder decoder) {
            Object proxy = PatchProxy.applyOneRefs(decoder, this, ExpTagTransSerializer.class, "2");
            if (proxy != PatchProxyResult.class) {
                return (ExpTagTrans) proxy;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // In sequential mode both elements are read in order and mask 3 (bits 1 and 2) is
            // passed, so no defaults are applied.
            if (compositeDecoder.decodeSequentially()) {
                String serverExpTag = compositeDecoder.decodeStringElement(descriptor2, 0);
                String clientExpTag = compositeDecoder.decodeStringElement(descriptor2, 1);
                compositeDecoder.endStructure(descriptor2);
                return new ExpTagTrans(3, serverExpTag, clientExpTag, null);
            }
            // Otherwise elements may come in any order or be missing; the locals start as null and
            // the mask as 0.
            String serverExpTag = null;
            String clientExpTag = null;
            int seen = 0;
            boolean reading = true;
            while (reading) {
                int elementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                // -1 ends the loop and 0 reads serverExpTag. Any index other than 1 then throws
                // UnknownFieldException, leaving only 1 for the last branch. Example: input
                // holding only clientExpTag yields seen = 2.
                if (elementIndex == -1) {
                    reading = false;
                } else if (elementIndex == 0) {
                    serverExpTag = compositeDecoder.decodeStringElement(descriptor2, 0);
                    seen |= 1;
                } else if (elementIndex != 1) {
                    throw new UnknownFieldException(elementIndex);
                } else {
                    clientExpTag = compositeDecoder.decodeStringElement(descriptor2, 1);
                    seen |= 2;
                }
            }
            // endStructure must run after the last element is read and before the object is built.
            compositeDecoder.endStructure(descriptor2);
            return new ExpTagTrans(seen, serverExpTag, clientExpTag, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The cast comes before the proxy check, so an argument of another type fails here
            // with ClassCastException.
            ExpTagTrans expTagTrans = (ExpTagTrans) value;
            if (PatchProxy.applyVoidTwoRefs(encoder, expTagTrans, this, ExpTagTransSerializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(expTagTrans, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            // Fields holding their default value are skipped unless the format asks for defaults
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(expTagTrans.serverExpTag, "")) {
                compositeEncoder.encodeStringElement(descriptor2, 0, expTagTrans.serverExpTag);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(expTagTrans.clientExpTag, "")) {
                compositeEncoder.encodeStringElement(descriptor2, 1, expTagTrans.clientExpTag);
            }
            compositeEncoder.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public Companion() {}

        @NotNull
        public final KSerializer<ExpTagTrans> serializer() {
            return ExpTagTransSerializer.instance;
        }

        /**
         * This marker constructor is the one used to create the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * Builds the all-default instance, the same state as seen = 0; the null checks run on literal
     * empty strings, so they cannot fail.
     */
    public ExpTagTrans() {
        Intrinsics.checkNotNullParameter("", "serverExpTag");
        Intrinsics.checkNotNullParameter("", "clientExpTag");
        this.serverExpTag = "";
        this.clientExpTag = "";
    }


}
