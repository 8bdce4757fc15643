/*
 * Holds a list of PhotoSeekBarDragPackage entries as an immutable value and carries its own
 * kotlinx.serialization serializer, whose single instance the Companion returns. Callers build it
 * from a list or with no arguments, which gives an empty list. The serializer writes that list as
 * one optional element and reads it back, recording in a bit mask whether the element arrived so
 * the hidden constructor can fall back to an empty list. Several methods first ask PatchProxy for
 * a result and run their own body only when PatchProxy answers PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class BatchSeekBarDragPackage {
    /**
     * Never null: the public constructor rejects null, and decoding substitutes an empty list when
     * the element is absent.
     */
    @NotNull
    public final List<PhotoSeekBarDragPackage> seekBarDragPackage;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Slot 0 holds the list serializer built around PhotoSeekBarDragPackageSerializer.INSTANCE;
     * childSerializers, deserialize and serialize all read this same slot, so the element
     * serializer is chosen here alone.
     */
    @NotNull
    @kotlin.jvm.JvmField
    public static final kotlinx.serialization.KSerializer[] serializers = {new kotlinx.serialization.internal.ArrayListSerializer<>(PhotoSeekBarDragPackage.PhotoSeekBarDragPackageSerializer.INSTANCE)};

    /**
     * Builds the default instance, which equals an instance decoded from input that lacked the
     * element.
     */
    public BatchSeekBarDragPackage() {
        this(kotlin.collections.CollectionsKt.emptyList());
    }

    // Each bit of seen marks a field that was present in the input; absent fields take their defaults.
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public BatchSeekBarDragPackage(int seen, List seekBarDragPackage, kotlinx.serialization.internal.SerializationConstructorMarker marker) {
        // The required-field mask is 0, so no element is mandatory and this branch never throws.
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, BatchSeekBarDragPackage.BatchSeekBarDragPackageSerializer.INSTANCE.getDescriptor());
        }
        // Bit 1 stands for element 0: seen = 0 after an empty input yields an empty list, while
        // seen = 1 keeps the decoded list.
        if ((seen & 1) == 0) {
            this.seekBarDragPackage = kotlin.collections.CollectionsKt.emptyList();
        } else {
            this.seekBarDragPackage = seekBarDragPackage;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Any answer from PatchProxy other than PatchProxyResult.class replaces the built string;
        // otherwise an empty list prints as BatchSeekBarDragPackage(seekBarDragPackage=[]).
        Object apply = PatchProxy.apply(this, BatchSeekBarDragPackage.class, "3");
        return apply != PatchProxyResult.class ? (String) apply : "BatchSeekBarDragPackage(seekBarDragPackage=" + this.seekBarDragPackage + ")";
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchSeekBarDragPackage.class, "4");
        // The hash is the list's own hash, which stays consistent with equals because equals also
        // compares only the list.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.seekBarDragPackage.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, BatchSeekBarDragPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchSeekBarDragPackage)) {
            return false;
        }
        // Equality rests solely on List.equals, so two instances holding different list objects
        // with equal entries in the same order are equal.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.seekBarDragPackage, ((BatchSeekBarDragPackage) other).seekBarDragPackage);
    }

    /**
     * Rejects a null list; the given list is stored directly, with no copy made here.
     */
    public BatchSeekBarDragPackage(@NotNull List<PhotoSeekBarDragPackage> seekBarDragPackage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seekBarDragPackage, "seekBarDragPackage");
        this.seekBarDragPackage = seekBarDragPackage;
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class BatchSeekBarDragPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @NotNull
        public static final BatchSeekBarDragPackageSerializer INSTANCE;
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes the serializer itself; the element count 1 must match the number
            // of addElement calls.
            BatchSeekBarDragPackageSerializer batchSeekBarDragPackageSerializer = new BatchSeekBarDragPackageSerializer();
            INSTANCE = batchSeekBarDragPackageSerializer;
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchSeekBarDragPackage", batchSeekBarDragPackageSerializer, 1);
            // true marks the element optional, and pushAnnotation attaches
            // ProtoNumberAnnotation(1) to the element just added, so it must come after its
            // addElement.
            serialDescriptor.addElement("seekBarDragPackage", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = serialDescriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, BatchSeekBarDragPackageSerializer.class, "1");
            // The class has no type parameters, so the default implementation's answer is used
            // unless PatchProxy supplies one.
            return apply != PatchProxyResult.class ? (kotlinx.serialization.KSerializer[]) apply : kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] childSerializers() {
            return new kotlinx.serialization.KSerializer[]{BatchSeekBarDragPackage.serializers[0]};
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            int seen;
            List seekBarDragPackage;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, BatchSeekBarDragPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BatchSeekBarDragPackage) applyOneRefs;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
            // Every element read happens between beginStructure and endStructure on the same
            // descriptor.
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            kotlinx.serialization.KSerializer[] fieldSerializers = BatchSeekBarDragPackage.serializers;
            List decoded = null;
            if (input.decodeSequentially()) {
                // Fields come in declaration order, all of them present.
                decoded = (List) input.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], null);
                seekBarDragPackage = decoded;
                seen = 1;
            } else {
                // reading ends the loop, and seenFields collects one bit for each element actually
                // read.
                boolean reading = true;
                int seenFields = 0;
                // Read fields by index until the decoder reports the end (-1).
                while (reading) {
                    int fieldIndex = input.decodeElementIndex(serialDescriptor);
                    if (fieldIndex != -1) {
                        if (fieldIndex != 0) {
                            throw new UnknownFieldException(fieldIndex);
                        }
                        // The list read so far is handed back as the previous value; any index
                        // other than 0 has already been rejected above.
                        decoded = input.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], decoded);
                        seenFields |= 1;
                    } else {
                        reading = false;
                    }
                }
                seen = seenFields;
                seekBarDragPackage = decoded;
            }
            input.endStructure(serialDescriptor);
            // The hidden constructor turns the mask into defaults; the marker argument only
            // selects that constructor and is passed as null.
            return new BatchSeekBarDragPackage(seen, seekBarDragPackage, (kotlinx.serialization.internal.SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
            BatchSeekBarDragPackage value = (BatchSeekBarDragPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, BatchSeekBarDragPackageSerializer.class, "3")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            // An empty list is written only if the format asks for default values.
            if (output.shouldEncodeElementDefault(serialDescriptor, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(value.seekBarDragPackage, kotlin.collections.CollectionsKt.emptyList())) {
                output.encodeSerializableElement(serialDescriptor, 0, BatchSeekBarDragPackage.serializers[0], value.seekBarDragPackage);
            }
            output.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<BatchSeekBarDragPackage> serializer() {
            // Always returns the single INSTANCE, so every caller shares one descriptor.
            return BatchSeekBarDragPackage.BatchSeekBarDragPackageSerializer.INSTANCE;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
