/*
 * Supplies the kotlinx.serialization serializer for a wrapper whose only element, index 0, is
 * encoded through an ArrayListSerializer of
 * VisitDetailPackage.VisitDetailPackageSerializer.INSTANCE. The static
 * visitDetailPackageSerializers array holds that list serializer once, and deserialize, serialize
 * and childSerializers all read it from there. deserialize gathers the list and a seen mask and
 * passes both to the hidden mask constructor, while serialize writes the list back through the
 * same serializer. equals, hashCode, toString and several serializer methods first ask PatchProxy
 * and return its answer whenever that is not PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Serializable wrapper around one list of VisitDetailPackage. The list is optional on the wire and
 * defaults to the value of CollectionsKt.emptyList().
 */
@kotlinx.serialization.Serializable
public final class BatchVisitDetailPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Built once in the static initializer. Index 0 is the list serializer for element 0, so a
     * change to the element type made here reaches all three users at once.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] visitDetailPackageSerializers = {new ArrayListSerializer<>(VisitDetailPackage.VisitDetailPackageSerializer.INSTANCE)};

    /**
     * Final and not copied: the public constructor stores the caller's list by reference, so later
     * changes to a mutable list show through equals, hashCode and toString.
     */
    @NotNull
    public final List<VisitDetailPackage> visitDetailPackage;

    /**
     * Only the deserializer calls this constructor. A clear bit 0 replaces the argument, which is
     * null when the element never appeared, with the CollectionsKt.emptyList() default.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BatchVisitDetailPackage(int seenMask, List visitDetailPackage, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seenMask & 1) == 0) {
            this.visitDetailPackage = CollectionsKt.emptyList();
        } else {
            this.visitDetailPackage = visitDetailPackage;
        }
    }

    public BatchVisitDetailPackage() {
        // Uses the same emptyList() default as decoding and encoding, so an instance built here
        // encodes no element unless the encoder requests defaults.
        this(CollectionsKt.emptyList());
    }

    public BatchVisitDetailPackage(@NotNull List<VisitDetailPackage> visitDetailPackage) {
        // Null is rejected with an exception before the field is set; an empty list is accepted
        // and equals the default.
        Intrinsics.checkNotNullParameter(visitDetailPackage, "visitDetailPackage");
        this.visitDetailPackage = visitDetailPackage;
    }

    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BatchVisitDetailPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        // Compares the lists with Intrinsics.areEqual, a null-safe equals, so wrappers of two
        // distinct lists with equal elements in the same order are equal.
        return (obj instanceof BatchVisitDetailPackage) && Intrinsics.areEqual(this.visitDetailPackage, ((BatchVisitDetailPackage) obj).visitDetailPackage);
    }

    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchVisitDetailPackage.class, "4");
        // Delegates to List.hashCode, consistent with the list-based equals.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.visitDetailPackage.hashCode();
    }

    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchVisitDetailPackage.class, "3");
        return apply != PatchProxyResult.class ? (String) apply : "BatchVisitDetailPackage(visitDetailPackage=" + this.visitDetailPackage + ")";
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final Serializer INSTANCE;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Declares one element, flagged optional by true, so the list may be absent on decode
            // or skipped on encode. pushAnnotation attaches ProtoNumberAnnotation(1) to the
            // element added just before it.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchVisitDetailPackage", serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("visitDetailPackage", true);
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
            Object visitDetailPackageList;
            int seenMask;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BatchVisitDetailPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Read once so both decoding branches below use the same list serializer.
            KSerializer[] serializers = BatchVisitDetailPackage.visitDetailPackageSerializers;
            if (compositeDecoder.decodeSequentially()) {
                // Sequential mode reads the list in one call with no previous value and counts it
                // as seen.
                visitDetailPackageList = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], null);
                seenMask = 1;
            } else {
                // Null until element 0 arrives; if it never does, bit 0 stays clear and the
                // constructor ignores this null.
                visitDetailPackageList = null;
                boolean hasMore = true;
                int decodedMask = 0;
                while (hasMore) {
                    // Reads indexes until -1, CompositeDecoder.DECODE_DONE; any index other than 0
                    // throws UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        hasMore = false;
                    } else {
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // The list read so far is passed as the previous value, so a repeated
                        // element is decoded with the earlier list available to the list
                        // serializer.
                        visitDetailPackageList = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], visitDetailPackageList);
                        decodedMask |= 1;
                    }
                }
                seenMask = decodedMask;
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new BatchVisitDetailPackage(seenMask, (List) visitDetailPackageList, null);
        }

        @Override // GeneratedSerializer
        @NotNull
        public KSerializer[] childSerializers() {
            // Returns the shared list serializer rather than a new one, keeping the child
            // serializer identical to the one used for element 0.
            return new KSerializer[]{BatchVisitDetailPackage.visitDetailPackageSerializers[0]};
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object obj) {
            BatchVisitDetailPackage value = (BatchVisitDetailPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = BatchVisitDetailPackage.visitDetailPackageSerializers;
            // A list equal to the CollectionsKt.emptyList() value is omitted unless the encoder asks for
            // defaults. The decoder restores that default, so the round trip yields an equal list.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.visitDetailPackage, CollectionsKt.emptyList())) {
                // Writes through the shared list serializer. For example, with defaults declined,
                // an empty list writes nothing, while a list of two items is written with both.
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializers[0], value.visitDetailPackage);
            }
            // Closes the structure whether or not the element was written.
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<BatchVisitDetailPackage> serializer() {
            return Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
