/*
 * Holds a list of MomentMessagePackage entries and converts it to and from kotlinx.serialization
 * formats through its nested Serializer, which the Companion returns. The serializer's descriptor
 * declares one optional element, tagged with proto number 1. Decoding collects the list and a
 * bitmask of which elements arrived, then passes both to the marker constructor, which uses an
 * empty list for an element that did not arrive. Encoding writes the list only when it is
 * non-empty or the format asks for defaults. equals, hashCode, toString and the serializer's
 * typeParametersSerializers, deserialize and serialize first ask PatchProxy for a replacement
 * result and return it when one is supplied.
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
import kotlinx.serialization.Serializable;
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

@Serializable
public final class BatchMomentMessagePackage {

    /**
     * The batch contents. The public constructor rejects null here, and the marker constructor
     * falls back to an empty list when the element was not decoded.
     */
    @NotNull
    public final List<MomentMessagePackage> momentMessagePackage;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Element serializers indexed by element position. Slot 0 handles the list as an ArrayList of
     * MomentMessagePackage, using that class's serializer for each entry. childSerializers,
     * deserialize and serialize all read slot 0 from this array, so they share one list
     * serializer.
     */
    @JvmField
    @NotNull
    public static final KSerializer[] serializers = {new ArrayListSerializer<>(MomentMessagePackage.MomentMessagePackage$$serializer.INSTANCE)};

    /**
     * Yields an empty batch. This is the same value the serializer treats as the default, so an
     * instance built this way encodes to an empty structure.
     */
    public BatchMomentMessagePackage() {
        this(CollectionsKt.emptyList());
    }

    public BatchMomentMessagePackage(@NotNull List<MomentMessagePackage> momentMessagePackage) {
        Intrinsics.checkNotNullParameter(momentMessagePackage, "momentMessagePackage");
        this.momentMessagePackage = momentMessagePackage;
    }

    /**
     * Used only by deserialize. Bit 0 of seen1 tells whether element 0 was read. For example,
     * seen1 = 0 gives an empty batch, while seen1 = 1 keeps the decoded list as passed. Unlike the
     * public constructor, it does not null-check the list.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BatchMomentMessagePackage(int seen1, List momentMessagePackage, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE$.getDescriptor());
        }
        if ((seen1 & 1) == 0) {
            this.momentMessagePackage = CollectionsKt.emptyList();
        } else {
            this.momentMessagePackage = momentMessagePackage;
        }
    }

    /**
     * When PatchProxy returns anything other than PatchProxyResult.class, that value is the
     * answer. Otherwise two batches are equal when their lists are equal under List.equals, so
     * both the entries and their order must match.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, BatchMomentMessagePackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchMomentMessagePackage)) {
            return false;
        }
        BatchMomentMessagePackage batchMomentMessagePackage = (BatchMomentMessagePackage) other;
        if (!Intrinsics.areEqual(this.momentMessagePackage, batchMomentMessagePackage.momentMessagePackage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchMomentMessagePackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Hashes only the list, which keeps it consistent with equals.
        return this.momentMessagePackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchMomentMessagePackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BatchMomentMessagePackage(momentMessagePackage=" + this.momentMessagePackage + ")";
    }

    /**
     * Reads and writes the single list element by index against the shared descriptor. INSTANCE$
     * is the one instance that the Companion and the marker constructor use.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer<BatchMomentMessagePackage> {

        @NotNull
        public static final Serializer INSTANCE$;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE$ = serializer;
            // One element, marked optional by the true flag; that flag is what lets input without
            // the list decode successfully. pushAnnotation attaches ProtoNumberAnnotation(1) to
            // the element added just before it, so the two calls must stay in this order.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchMomentMessagePackage", serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("momentMessagePackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Exposes the same list serializer that deserialize and serialize use for element 0.
            return new KSerializer[]{BatchMomentMessagePackage.serializers[0]};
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
                return (KSerializer[]) apply;
            }
            // With no PatchProxy override, defers to the GeneratedSerializer default
            // implementation.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public BatchMomentMessagePackage deserialize(Decoder decoder) {
            int seen;
            List entries;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BatchMomentMessagePackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor classDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(classDescriptor);
            KSerializer[] elementSerializers = BatchMomentMessagePackage.serializers;
            boolean reading = true;
            // In sequential mode the decoder supplies every element in order, so element 0 is read
            // directly and the mask is set to 1 without looping.
            if (input.decodeSequentially()) {
                entries = (List) input.decodeSerializableElement(classDescriptor, 0, elementSerializers[0], null);
                seen = 1;
            } else {
                int seenFields = 0;
                List readList = null;
                while (reading) {
                    // Returns -1 at the end of the structure. Any index other than 0 is rejected
                    // with UnknownFieldException. A repeated element 0 is decoded with the list
                    // read so far passed as its previous value.
                    int index = input.decodeElementIndex(classDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        readList = input.decodeSerializableElement(classDescriptor, 0, elementSerializers[0], readList);
                        seenFields |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                entries = readList;
                seen = seenFields;
            }
            // Closes the structure only after all elements are consumed and before the object is
            // built from the collected list and mask.
            input.endStructure(classDescriptor);
            return new BatchMomentMessagePackage(seen, entries, null);
        }

        @Override
        public void serialize(Encoder encoder, BatchMomentMessagePackage value) {
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor classDescriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(classDescriptor);
                KSerializer[] elementSerializers = BatchMomentMessagePackage.serializers;
                boolean encodeMomentMessagePackage = false;
                // Writes the list unless it equals the empty default and the format declines
                // defaults. For example, an empty batch writes nothing between beginStructure and
                // endStructure, while a batch of two entries writes element 0.
                if (output.shouldEncodeElementDefault(classDescriptor, 0) || !Intrinsics.areEqual(value.momentMessagePackage, CollectionsKt.emptyList())) {
                    encodeMomentMessagePackage = true;
                }
                if (encodeMomentMessagePackage) {
                    output.encodeSerializableElement(classDescriptor, 0, elementSerializers[0], value.momentMessagePackage);
                }
                output.endStructure(classDescriptor);
            }
        }
    }

    /**
     * Hands out the serializer singleton. The overload taking a DefaultConstructorMarker is the
     * one the static Companion field calls, and it ignores its argument.
     */
    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<BatchMomentMessagePackage> serializer() {
            return Serializer.INSTANCE$;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
